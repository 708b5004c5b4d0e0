// Stand-in for the native SIP/media engine library's TlsConfig type (only passed to empty callbacks).
package valnorel;

public class TlsConfig {
}
