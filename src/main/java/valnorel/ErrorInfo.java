/*
 * Plain mutable holder with no validation. message starts null and code starts 0 until set, and
 * nothing is synchronized.
 */
package valnorel;

/**
 * Last error of an account: the engine's message and code.
 */
public class ErrorInfo {
    private String message;
    private int code;

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
