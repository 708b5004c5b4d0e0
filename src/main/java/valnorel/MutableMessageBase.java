/*
 * Routes the generic mergeFrom to mergeFromMessage, which subclasses must override to merge
 * anything.
 */
package valnorel;

/**
 * Base of the mutable messages RecordBundle and RecordGroup, which merge through mergeFromMessage.
 */
public abstract class MutableMessageBase extends AbstractMessage {
    @Override
    public AbstractMessage mergeFrom(AbstractMessage other) {
        // Any AbstractMessage that is not a MutableMessageBase fails at this cast with
        // ClassCastException.
        return mergeFromMessage((MutableMessageBase) other);
    }

    public MutableMessageBase mergeFromMessage(MutableMessageBase message) {
        // Reached only when a subclass does not override this method, and then every merge throws.
        throw new UnsupportedOperationException();
    }
}
