package valnorel;

/**
 * Base of the builders of CacheControl2, MetricsSnapshot, StatusReport and ProfileConfig. TL
 * gathers the unknown fields of the builders that name them so; tb() hands them to the message.
 */
public abstract class ImmutableMessageBuilder extends MessageBuilderBase {
    LiteralByteString TL = ByteString.EMPTY;

    public final LiteralByteString tb() {
        return this.TL;
    }

    public Object mergeFrom(GeneratedMessageLite message) {
        return mergeFrom((AbstractMessage) message);
    }

    public ImmutableMessageBuilder a(ImmutableMessage other) {
        return (ImmutableMessageBuilder) mergeFrom(other);
    }

    public Object c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return mergeFrom(input, extensionRegistry);
    }

    public Object c(WireReader input, ExtensionRegistryImpl extensionRegistry) throws InvalidProtocolBufferException {
        return c((CodedInputStream) input, (ExtensionRegistryLite) extensionRegistry);
    }

    public Object d(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return c(input, extensionRegistry);
    }

    public Object d(WireReader input, ExtensionRegistryImpl extensionRegistry) throws InvalidProtocolBufferException {
        return d((CodedInputStream) input, (ExtensionRegistryLite) extensionRegistry);
    }

    public Object kx() {
        return build();
    }

    public Object ky() {
        return cloneBuilder();
    }

    public Object kz() {
        return ky();
    }

    public Object kA() {
        return getDefaultInstanceForType();
    }

    public Object getDefaultForType() {
        return getDefaultInstanceForType();
    }
}
