// Stand-in for the native SIP/media engine library's ContactTermination type (only passed to empty callbacks).
package valnorel;

public class ContactTermination {
}
