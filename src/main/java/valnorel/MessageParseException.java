/*
 * Parse failure that can carry a partly read message. setUnfinished stores that message and
 * returns this same exception typed as MessageParseException, so one expression can both create
 * and throw it.
 */
package valnorel;

/**
 * The parse failure under the name PackedIntLists uses.
 */
public class MessageParseException extends InvalidProtocolBufferException {
    public MessageParseException(String description) {
        super(description);
    }

    public final MessageParseException setUnfinished(Object unfinishedMessage) {
        setUnfinishedMessage(unfinishedMessage);
        return this;
    }
}
