package valnorel;

/**
 * Base of the mutable message CacheSettings. TL holds its unknown fields, agk is cleared on the
 * shared default instance and agl keeps the last computed size.
 */
public abstract class GeneratedMutableMessage extends AbstractMessage {
    LiteralByteString TL = ByteString.EMPTY;
    boolean agk = true;
    int agl = -1;

    public abstract MessageType getDefaultForType();

    public abstract GeneratedMutableMessage lR();

    public abstract MutableMessageOrBuilder lS();

    public GeneratedMutableMessage a(GeneratedMutableMessage other) {
        throw new UnsupportedOperationException();
    }

    protected final void sc() {
        if(!this.agk) {
            throw new UnsupportedOperationException("Try to modify an immutable message.");
        }
    }
}
