// Stand-in for the native SIP/media engine library's SrtpConfig type (only passed to empty callbacks).
package valnorel;

public class SrtpConfig {
}
