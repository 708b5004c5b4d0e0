package valnorel;

/**
 * Base of the parsers that implement a(WireReader, ExtensionRegistryImpl).
 */
public abstract class AbstractWireParser<T> extends AbstractParser<T> {
    @Override
    public abstract T a(WireReader input, ExtensionRegistryImpl extensionRegistry) throws InvalidMessageException;

    @Override
    public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a((WireReader) input, (ExtensionRegistryImpl) extensionRegistry);
    }
}
