package valnorel;

/**
 * Base of the parsers that implement a(ban, bau).
 */
public abstract class bae<T> extends AbstractParser<T> {
    @Override
    public abstract T a(ban input, bau extensionRegistry) throws bbr;

    @Override
    public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return a((ban) input, (bau) extensionRegistry);
    }
}
