/*
 * Adds a chaining setter for the partial message, so a parse can attach it and throw in one
 * expression.
 */
package valnorel;

/**
 * The parse failure the reader throws, so every message's catch of any of its names sees it.
 */
public final class InvalidMessageException extends MessageParseException {
    public InvalidMessageException(String description) {
        super(description);
    }

    public final InvalidMessageException withUnfinishedMessage(Object unfinishedMessage) {
        setUnfinishedMessage(unfinishedMessage);
        return this;
    }
}
