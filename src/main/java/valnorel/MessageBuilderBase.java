/*
 * Gives every builder a default for each step name, in two kinds. Core methods throw
 * UnsupportedOperationException until a subclass overrides them, and aliases forward to a core
 * method. A builder that overrides a core method therefore answers under all its aliases, while
 * one that overrides only an alias answers just under that name. unknownFields starts empty and is
 * read through getUnknownFields.
 */
package valnorel;

/**
 * Base of the builders of the immutable messages. Each builder family names its steps its own way
 * and overrides the names of its style; unknownFields gathers what merged messages didn't know.
 */
public abstract class MessageBuilderBase implements MessageLiteBuilder, AbstractBuilder, AbstractMessageBuilder,
        AbstractMessageLiteBuilder, MessageLiteBuilderBase, BuilderType, MessageBuilder, Descriptor, MessageLiteOrBuilder,
        MessageOrBuilder, MutableMessageOrBuilder {
    /**
     * Package-private, so builders in this package replace it directly when merging.
     */
    LiteralByteString unknownFields = ByteString.EMPTY;

    public final LiteralByteString getUnknownFields() {
        return this.unknownFields;
    }

    public abstract boolean isInitialized();

    // Style hooks no code here calls; each builder overrides the ones of its style.

    public Object build() {
        throw new UnsupportedOperationException();
    }

    public Object getDefaultInstanceForType() {
        throw new UnsupportedOperationException();
    }

    public Object getDefaultMessage() {
        return getDefaultInstanceForType();
    }

    public Object getDefaultMessageForType() {
        return getDefaultInstanceForType();
    }

    public Object cloneBuilder() {
        throw new UnsupportedOperationException();
    }

    public Object cloneBase() {
        return cloneBuilder();
    }

    public Object cloneAbstractBuilder() {
        return cloneBuilder();
    }

    public Object cloneBuilderBase() {
        return cloneBuilder();
    }

    public Object cloneLiteBuilder() {
        return cloneBuilder();
    }

    public Object mergeFrom(AbstractMessage message) {
        throw new UnsupportedOperationException();
    }

    public Object mergeFrom(GeneratedMessageBase message) {
        // The cast selects the AbstractMessage overload. Without it, the call would resolve to
        // this method again and recurse.
        return mergeFrom((AbstractMessage) message);
    }

    public Object mergeFromMessage(AbstractMessage message) {
        return mergeFrom(message);
    }

    public Object mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        throw new UnsupportedOperationException();
    }

    public Object mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return mergeFrom(input, extensionRegistry);
    }

    public Object mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return mergeFrom(input, extensionRegistry);
    }

    public Object mergeFromCodedInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return mergeFrom(input, extensionRegistry);
    }
}
