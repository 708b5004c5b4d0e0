// Stand-in for the native SIP/media engine library's CertificateInfo type (only passed to empty callbacks).
package valnorel;

public class CertificateInfo {
}
