// Stand-in for the native SIP/media engine library's StreamQuality type (only passed to empty callbacks).
package valnorel;

public class StreamQuality {
}
