package valnorel;

/**
 * Base of the immutable messages CacheControl2 and (through ExtendableImmutableMessage) Element.
 */
public abstract class ImmutableMessage extends AbstractMessage {
    int agi;

    protected ImmutableMessage() {
    }

    protected ImmutableMessage(byte unused) {
    }

    public abstract MessageBuilder ks();

    public abstract MessageBuilder kt();

    public abstract MessageType ku();
}
