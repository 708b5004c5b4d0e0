// Stand-in for the native SIP/media engine library's StreamStats type (only passed to empty callbacks).
package valnorel;

public class StreamStats {
}
