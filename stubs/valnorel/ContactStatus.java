// Stand-in for the native SIP/media engine library's ContactStatus type (only passed to empty callbacks).
package valnorel;

public class ContactStatus {
}
