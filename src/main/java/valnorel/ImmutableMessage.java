/*
 * Declares three abstract hooks for builders and the default instance, plus a cachedHashCode slot
 * that starts at 0. The byte constructor ignores its argument.
 */
package valnorel;

/**
 * Base of the immutable messages CacheControl2 and (through ExtendableImmutableMessage) Element.
 */
public abstract class ImmutableMessage extends AbstractMessage {
    int cachedHashCode;

    protected ImmutableMessage() {
    }

    protected ImmutableMessage(byte unused) {
    }

    public abstract MessageBuilder toMessageBuilder();

    public abstract MessageBuilder newMessageBuilder();

    public abstract MessageType getDefaultForType();
}
