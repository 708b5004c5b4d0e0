// Stand-in for the native SIP/media engine library's ZrtpConfig type (only passed to empty callbacks).
package valnorel;

public class ZrtpConfig {
}
