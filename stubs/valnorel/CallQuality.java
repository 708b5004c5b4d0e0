// Stand-in for the native SIP/media engine library's CallQuality type (only passed to empty callbacks).
package valnorel;

public class CallQuality {
}
