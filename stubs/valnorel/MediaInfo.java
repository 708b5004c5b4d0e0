// Stand-in for the native SIP/media engine library's MediaInfo type (only passed to empty callbacks).
package valnorel;

public class MediaInfo {
}
