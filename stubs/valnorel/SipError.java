// Stand-in for the native SIP/media engine library's SipError type (an error code with its text).
package valnorel;

public class SipError {
    public final int code;
    private final String message;

    public SipError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
