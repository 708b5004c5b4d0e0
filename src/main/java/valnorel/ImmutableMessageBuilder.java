/*
 * Mostly alias methods that forward to one another or to MessageBuilderBase. The read and parse
 * entry points lead to mergeFrom(input, registry), the copy names to cloneBuilder, and the
 * default-instance names to getDefaultInstanceForType, except getDefaultInstance, which calls
 * build.
 */
package valnorel;

/**
 * Base of the builders of CacheControl2, MetricsSnapshot, StatusReport and ProfileConfig.
 * unknownBytes gathers the unknown fields of the builders that name them so; getUnknownBytes()
 * hands them to the message.
 */
public abstract class ImmutableMessageBuilder extends MessageBuilderBase {
    LiteralByteString unknownBytes = ByteString.EMPTY;

    public final LiteralByteString getUnknownBytes() {
        return this.unknownBytes;
    }

    public Object mergeFrom(GeneratedMessageLite message) {
        // The cast picks the AbstractMessage overload of mergeFrom; without it this method would
        // call itself until the stack overflows.
        return mergeFrom((AbstractMessage) message);
    }

    public ImmutableMessageBuilder mergeFromImmutable(ImmutableMessage other) {
        return (ImmutableMessageBuilder) mergeFrom(other);
    }

    public Object mergePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return mergeFrom(input, extensionRegistry);
    }

    public Object mergePartialFrom(WireReader input, ExtensionRegistryImpl extensionRegistry)
            throws InvalidProtocolBufferException {
        // The casts select the CodedInputStream overload above instead of recursing into this one.
        return mergePartialFrom((CodedInputStream) input, (ExtensionRegistryLite) extensionRegistry);
    }

    public Object readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return mergePartialFrom(input, extensionRegistry);
    }

    public Object readFrom(WireReader input, ExtensionRegistryImpl extensionRegistry)
            throws InvalidProtocolBufferException {
        // The same upcasting trick as above, here reaching the CodedInputStream readFrom.
        return readFrom((CodedInputStream) input, (ExtensionRegistryLite) extensionRegistry);
    }

    public Object getDefaultInstance() {
        // Calls build, so the result reflects the builder's current state rather than a shared
        // default.
        return build();
    }

    public Object copy() {
        return cloneBuilder();
    }

    public Object copyBuilder() {
        return copy();
    }

    public Object buildMessage() {
        return getDefaultInstanceForType();
    }

    public Object getDefaultForType() {
        return getDefaultInstanceForType();
    }
}
