// Stand-in for the native SIP/media engine library's StreamEvent type (only passed to empty callbacks).
package valnorel;

public class StreamEvent {
}
