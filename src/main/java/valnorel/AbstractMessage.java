/*
 * Gives every message class a common base of method names that forward to one another. A message
 * overrides just the hooks of its own style and reaches the rest through chains, each ending in
 * one overridable step that throws UnsupportedOperationException until a subclass overrides it.
 * The base also holds the shared memo and mutability fields, the helper that parses unknown fields
 * and extensions, and toByteArray. toByteArray sizes its buffer with getSerializedSize and writes
 * through the writeTo chain.
 */
package valnorel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base of every message. The messages come in several styles that name the same step
 * differently: each overrides one name of a step, and the other names lead to it. Writing goes
 * writeTo(CodedOutputStream) down to writeTo(WireWriter), parsing into a mutable message goes
 * mergePartialFrom down to mergeFromWire(WireReader, ExtensionRegistryImpl), and getSerializedSize
 * and computeSerializedSize() lead to each other.
 */
public abstract class AbstractMessage implements DefaultInstanceType, Descriptor, Descriptor2, Message2,
        MessageDescriptor, EditableMessage, MessageLite, MutableMessageLite, MutableMessage, MessageType,
        MutableMessageOrBuilder, MessageOrBuilder, MessageLiteOrBuilder {
    /**
     * Unknown fields of the mutable messages; the immutable ones declare their own.
     */
    ByteString unknownFields = ByteString.EMPTY;
    /**
     * Zero means no hash is stored; onChanged resets it to 0.
     */
    int memoizedHashCode;
    /**
     * -1 means not yet computed. onChanged resets both this and memoizedSize to -1.
     */
    int memoizedSerializedSize = -1;
    int memoizedSize = -1;
    int cachedSize = -1;
    /**
     * Cleared on a shared default instance of a mutable message, under the name its style uses.
     */
    boolean isMutable = true;
    /**
     * Also checked by checkMutable: any of the three flags being false makes the message
     * read-only.
     */
    boolean memoizedIsInitialized = true;
    boolean mutable = true;

    protected AbstractMessage() {
    }

    /**
     * Same as the no-argument constructor; the byte only selects this overload.
     */
    protected AbstractMessage(byte unused) {
    }

    public static <C extends AbstractMessage, T> SingularExtension<C, T> newSingularGeneratedExtension(
            C containingDefault, T defaultValue, AbstractMessage messageDefault, int number, FieldType type,
            Class<T> singularType) {
        // Builds the extension through ExtensionFactory, passing every argument on unchanged.
        return ExtensionFactory.newSingularExtension(containingDefault, defaultValue, messageDefault, number, type,
                singularType);
    }

    public boolean isInitialized() {
        // Always true here, so a message with no required fields needs no override.
        return true;
    }

    // Style hooks no code here calls; each message overrides the ones of its style.

    public Object getDefaultInstanceForType() {
        // Every default-instance name ends here, so a message must override this method, or calls
        // to any of those names throw.
        throw new UnsupportedOperationException();
    }

    public Object getDefaultMessage() {
        return getDefaultInstanceForType();
    }

    public Object getDescriptorForType() {
        return getDefaultInstanceForType();
    }

    public Object toBuilder() {
        // mutableCopy leads here, so overriding toBuilder serves both names.
        throw new UnsupportedOperationException();
    }

    public Object mutableCopy() {
        return toBuilder();
    }

    public AbstractMessage mergeFrom(AbstractMessage other) {
        throw new UnsupportedOperationException();
    }

    /**
     * A new empty mutable message of this type; a parser of the mutable messages fills it.
     */
    public Object newBuilderForType() {
        // Goes on to newMessageForType and then newMutableInstance, which a mutable message
        // overrides.
        return newMessageForType();
    }

    public Object newMessageForType() {
        return newMutableInstance();
    }

    public Object newMutableInstance() {
        throw new UnsupportedOperationException();
    }

    public WireParser<?> getParserForType() {
        // getParserForType and getParser only call each other, so a message must override one of
        // the two.
        return getParser();
    }

    public WireParser<?> getParser() {
        return getParserForType();
    }

    // Size.

    public int getSerializedSize() {
        // The same holds for getSerializedSize and computeSerializedSize. A message that overrides
        // computeSerializedSize gets getSerializedSize, and through it the three final size names,
        // from that one method.
        return computeSerializedSize();
    }

    public int computeSerializedSize() {
        return getSerializedSize();
    }

    /**
     * The size writeTo checks its byte count against. Each message keeps its memo in a field of its
     * own name, so the check asks for the size itself, which gives the memo where there is one.
     */
    public final int getCachedSize() {
        return getSerializedSize();
    }

    public final int getSerializedSizeCached() {
        return getSerializedSize();
    }

    public final int getMemoizedSerializedSize() {
        return getSerializedSize();
    }

    // Writing.

    public void writeTo(CodedOutputStream output) throws IOException {
        // The same output object is passed down and cast at each step to the next name, so it must
        // be every one of these types. A CodedOutputStream that is not also a WireWriter fails
        // with ClassCastException.
        writeTo((CodedOutput) output);
    }

    public void writeTo(CodedOutput output) throws IOException {
        writeTo((ProtoWriter) output);
    }

    public void writeTo(ProtoWriter output) throws IOException {
        writeTo((OutputBuffer) output);
    }

    public void writeTo(OutputBuffer output) throws IOException {
        writeTo((OutputWriter) output);
    }

    public void writeTo(OutputWriter output) throws IOException {
        writeTo((MessageOutput) output);
    }

    public void writeTo(MessageOutput output) throws IOException {
        writeTo((WireWriter) output);
    }

    public void writeTo(WireWriter output) throws IOException {
        // The writing chain's last general step. A message overrides this method, or an earlier
        // name of its style.
        writeToWithCachedSizes(output);
    }

    public void writeToWithCachedSizes(WireWriter output) throws IOException {
        throw new UnsupportedOperationException();
    }

    public final byte[] toByteArray() {
        try {
            // Starting the buffer at the message's size avoids regrowing it while writing.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(getSerializedSize());
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            writeTo(output);
            // Flushing moves anything the coded stream still holds into bytes before they are
            // copied out.
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    // Parsing into a mutable message.

    /**
     * Merges one message from the input into this one; the style hooks return false when the
     * input fails.
     */
    final void mergeFromCodedStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        if(!mergePartialFrom(input, extensionRegistry)) {
            // The partly filled message is attached to the exception, so a caller can still see
            // the fields read before the failure.
            throw new InvalidMessageException("Protocol message could not be read.").setUnfinishedMessage(this);
        }
    }

    public boolean mergePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public boolean mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(input, extensionRegistry);
    }

    public boolean parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // This cast, and those in the overloads below, need the input to be every input type of
        // the chain, and the registry to be both an ExtensionRegistry and an
        // ExtensionRegistryImpl.
        return readFrom((CodedInput) input, (ExtensionRegistry) extensionRegistry);
    }

    public boolean readFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
    }

    public boolean mergeFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws IOException {
        return mergeFrom((InputBuffer) input, extensionRegistry);
    }

    public boolean mergeFrom(InputBuffer input, ExtensionRegistry extensionRegistry) throws IOException {
        return mergeFromWire((WireReader) input, (ExtensionRegistryImpl) extensionRegistry);
    }

    public boolean mergeFromWire(WireReader input, ExtensionRegistryImpl extensionRegistry) throws IOException {
        throw new UnsupportedOperationException();
    }

    /**
     * The extensions of an extendable message, or null.
     */
    ExtensionSet extensionSet() {
        return null;
    }

    /**
     * Reads a field the message doesn't know. A registered extension of this type is parsed into
     * the extensions; anything else is copied as read into unknown. Returns false at an end-group
     * tag.
     */
    protected final boolean parseUnknownField(CodedInputStream input, CodedOutputStream unknown,
            ExtensionRegistryLite extensionRegistry, int tag) throws IOException {
        ExtensionSet extensions = extensionSet();
        // Only length-delimited fields, whose low three tag bits are 2, are looked up as
        // extensions. Tag 26 is field 3 (26 >>> 3) with wire type 2 (26 & 7).
        if(extensions != null && extensionRegistry != null && (tag & 7) == 2) {
            GeneratedExtension<?, ?> extension = extensionRegistry.findExtension(this, tag >>> 3);
            if(extension != null) {
                // The field is parsed with the parser of the extension's default message and
                // stored under the extension's number.
                extensions.put(extension.number,
                        (AbstractMessage) input.readMessage(extension.messageDefault.getParserForType(), extensionRegistry));
                return true;
            }
        }
        // Every other case falls through to skipField, and its result is returned as the result of
        // this method.
        return input.skipField(tag, unknown);
    }

    protected final boolean parseUnknownField(MessageInput input, MessageOutput unknown, ExtensionTable extensionRegistry,
            int tag) throws IOException {
        // Casts the style's types to the coded stream types, so the objects passed in must be
        // both.
        return parseUnknownField((CodedInputStream) input, (CodedOutputStream) unknown, (ExtensionRegistryLite) extensionRegistry,
                tag);
    }

    protected final boolean mergeFieldFrom(CodedInput input, CodedOutput unknown, ExtensionRegistry extensionRegistry,
            int tag) throws IOException {
        return parseUnknownField(input, unknown, extensionRegistry, tag);
    }

    // Mutability.

    protected final void makeExtensionsImmutable() {
        ExtensionSet extensions = extensionSet();
        // A message without extensions has nothing to freeze, so this does nothing for it.
        if(extensions != null) {
            extensions.makeImmutable();
        }
    }

    protected final void finish() {
        // finish and makeImmutable are the same step under two style names.
        makeExtensionsImmutable();
    }

    protected final void makeImmutable() {
        makeExtensionsImmutable();
    }

    /**
     * Throws when this is a shared default instance.
     */
    protected final void checkMutable() {
        // Any one of the three flags being false is enough to throw.
        if(!this.isMutable || !this.memoizedIsInitialized || !this.mutable) {
            throw new UnsupportedOperationException("Try to modify an immutable message.");
        }
    }

    protected final void assertMutable() {
        // assertMutable and ensureMutable are checkMutable under other style names.
        checkMutable();
    }

    protected final void ensureMutable() {
        checkMutable();
    }

    protected final void onChanged() {
        // Only the memos are reset, to their not-computed values, so the next size or hash is
        // worked out again after a change. A size of 12 memoized before a field was added is not
        // reused.
        this.memoizedSize = -1;
        this.memoizedSerializedSize = -1;
        this.memoizedHashCode = 0;
    }
}
