/*
 * Lets subclasses implement only the wire-reader parsePartial, because the stream entry point
 * forwards to it.
 */
package valnorel;

/**
 * Base of the parsers that implement parsePartial(WireReader, ExtensionRegistryImpl).
 */
public abstract class AbstractWireParser<T> extends AbstractParser<T> {
    @Override
    public abstract T parsePartial(WireReader input, ExtensionRegistryImpl extensionRegistry)
            throws InvalidMessageException;

    @Override
    public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The stream must be a WireReader and the registry an ExtensionRegistryImpl, or these
        // casts throw ClassCastException.
        return parsePartial((WireReader) input, (ExtensionRegistryImpl) extensionRegistry);
    }
}
