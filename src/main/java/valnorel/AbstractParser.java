/*
 * Maps a parser's two entry points onto parsePartialFrom. parsePartial forwards a wire reader and
 * reports every parse failure as an InvalidMessageException. parseFrom wraps a raw stream, parses
 * it, then rejects any result whose required fields are unset.
 */
package valnorel;

import java.io.InputStream;

/**
 * Base of the parsers; a subclass implements parsePartialFrom, or parsePartial(WireReader,
 * ExtensionRegistryImpl) by way of AbstractWireParser.
 */
public abstract class AbstractParser<T> implements MessageParser<T> {
    @Override
    public T parsePartial(WireReader input, ExtensionRegistryImpl extensionRegistry) throws InvalidMessageException {
        try {
            return parsePartialFrom(input, extensionRegistry);
        } catch (InvalidMessageException e) {
            throw e;
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidMessageException(e.getMessage()).withUnfinishedMessage(e.getUnfinishedMessage());
        }
    }

    @Override
    public T parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        T message = parsePartialFrom(CodedInputStream.newInstance(input), extensionRegistry);
        if(!((AbstractMessage) message).isInitialized()) {
            throw new InvalidMessageException("Message missing required fields.").setUnfinishedMessage(message);
        }
        return message;
    }
}
