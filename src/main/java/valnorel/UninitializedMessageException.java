/*
 * Unchecked, so callers of build need not declare it; the message text is fixed.
 */
package valnorel;

/**
 * Thrown by build() when a required field of the message is not set.
 */
public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
