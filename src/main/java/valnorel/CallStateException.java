/*
 * Checked exception that CallTerminator throws when there is no live call to hang up.
 */
package valnorel;

/**
 * Thrown when a call command does not fit the call's state, e.g. hanging up when no call is up.
 */
public class CallStateException extends Exception {
    public CallStateException(String message) {
        super(message);
    }
}
