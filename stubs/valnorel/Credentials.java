// Stand-in for the native SIP/media engine library's Credentials type (only passed to empty callbacks).
package valnorel;

public class Credentials {
}
