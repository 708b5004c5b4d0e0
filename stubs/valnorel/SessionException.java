// Stand-in for the native SIP/media engine library's SessionException exception (checked error of a line session).
package valnorel;

public class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }
}
