/*
 * checkModifiable throws UnsupportedOperationException once modifiable is false. mergeFromMutable
 * throws unless a subclass overrides it. The three abstract methods supply the default and builder
 * forms.
 */
package valnorel;

/**
 * Base of the mutable message CacheSettings. unknownBytes holds its unknown fields, modifiable is
 * cleared on the shared default instance and computedSize keeps the last computed size.
 */
public abstract class GeneratedMutableMessage extends AbstractMessage {
    /**
     * Starts as ByteString.EMPTY rather than null, so a message with no unknown fields still has a
     * value here.
     */
    LiteralByteString unknownBytes = ByteString.EMPTY;
    boolean modifiable = true;
    /**
     * -1 means not yet computed, since a real size is never negative.
     */
    int computedSize = -1;

    public abstract MessageType getDefaultForType();

    public abstract GeneratedMutableMessage getDefaultMutableMessage();

    public abstract MutableMessageOrBuilder toMutableBuilder();

    public GeneratedMutableMessage mergeFromMutable(GeneratedMutableMessage other) {
        throw new UnsupportedOperationException();
    }

    protected final void checkModifiable() {
        if(!this.modifiable) {
            throw new UnsupportedOperationException("Try to modify an immutable message.");
        }
    }
}
