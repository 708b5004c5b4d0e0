/*
 * Never parses anything itself. Each parsePartialFrom asks the stored default instance for a fresh
 * message through newBuilderForType and lets that message read the stream. create, createParser
 * and newParser all build the same kind of parser.
 */
package valnorel;

/**
 * Parser of a mutable message: reads into a new empty message of the default instance's type.
 */
public class ParserFactory<T> extends AbstractParser<T> {
    private final AbstractMessage defaultInstance;

    ParserFactory(AbstractMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public static <T extends AbstractMessage> ParserFactory<T> create(T defaultInstance) {
        return new ParserFactory<T>(defaultInstance);
    }

    public static <T extends AbstractMessage> ParserFactory<T> createParser(T defaultInstance) {
        return create(defaultInstance);
    }

    public static <T extends AbstractMessage> ParserFactory<T> newParser(T defaultInstance) {
        return create(defaultInstance);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The default instance is only read here, never filled. Each call gets its own new message
        // to parse into.
        AbstractMessage message = (AbstractMessage) this.defaultInstance.newBuilderForType();
        try {
            message.mergeFromCodedStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so callers such as
            // PackedIntListsBuilder can still merge what was read before the failure.
            throw e.setUnfinishedMessage(message);
        } catch (java.io.IOException e) {
            // Any other IOException becomes an InvalidMessageException that holds only its message
            // text, and it carries the partial message as well.
            throw new InvalidMessageException(e.getMessage()).setUnfinishedMessage(message);
        }
        // The cast is unchecked: if T differs from the default instance's type, the
        // ClassCastException appears only where the caller uses the result.
        return (T) message;
    }
}
