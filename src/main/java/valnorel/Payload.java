/*
 * Message with two optional nested messages, Attributes as field 1 and Item as field 3, plus
 * unknown fields kept from parsing, and an extension descriptor that lets a Payload be attached to
 * an Element. It is built either by parsing a stream (through PayloadParser) or from a
 * PayloadBuilder, with bit 1 of bitField0 marking attributes and bit 2 marking item.
 * Initialization, serialized size and hash code are computed on first use and cached. writeTo
 * emits fields in number order followed by the unknown fields.
 */
package valnorel;

import java.io.IOException;

public final class Payload extends AbstractMessage implements PayloadOrBuilder {
    public static MessageParser<Payload> PARSER = new PayloadParser();
    private static volatile MessageDescriptor descriptor = null;
    private static final Payload DEFAULT_INSTANCE = new Payload();
    /**
     * Singular message-typed extension of Element whose value is a Payload; the static block
     * creates it after DEFAULT_INSTANCE exists, because that instance serves as both its default
     * value and its message prototype.
     */
    public static final GeneratedExtension<Element, Payload> PAYLOAD_EXTENSION;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    final UnknownFieldSet unknownFields;
    /**
     * Meaningful only when bit 1 of bitField0 is set; otherwise it holds the Attributes default
     * instance from initFields.
     */
    Attributes attributes;
    int bitField0;
    /**
     * Meaningful only when bit 2 is set; otherwise it holds the Item default instance.
     */
    Item item;

    static {
        // Must run before the extension is created, so the default instance the extension captures
        // already has its fields.
        DEFAULT_INSTANCE.initFields();
        PAYLOAD_EXTENSION = AbstractMessage.newSingularGeneratedExtension(Element.getDefaultInstance(), DEFAULT_INSTANCE, DEFAULT_INSTANCE, 47497405, FieldType.MESSAGE, Payload.class);
    }

    Payload(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) {
        this(input, extensionRegistry);
    }

    Payload(MessageBuilderBase builder, byte b) {
        this(builder);
    }

    @Override
    public final Descriptor newBuilderForType() {
        return newBuilder();
    }

    public final Descriptor newBuilder() {
        return new PayloadBuilder();
    }

    @Override
    public final DefaultInstanceType getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    private Payload(MessageBuilderBase builder) {
        super((byte) 0);
        this.unknownFields = builder.getUnknownFields();
    }

    private Payload() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public static Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Tag 10 is field 1 and tag 26 is field 3, both length-delimited. Field 2 has no case, so it
     * lands in unknownFields like any other unrecognized tag. Tag 0, or a false return from
     * parseUnknownField, ends the loop.
     */
    private Payload(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            initFields();
            UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newOutput();
            OutputWriter unknownFieldsCodedOutput = OutputWriter.newInstance(unknownFieldsBuilder);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10: {
                                AttributesBuilder subBuilder = null;
                                // A repeated field 1 is merged into the attributes read earlier
                                // instead of discarding them.
                                if ((this.bitField0 & 1) == 1) {
                                    subBuilder = this.attributes.toBuilder();
                                }
                                this.attributes = input.readMessage(Attributes.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.attributes);
                                    this.attributes = subBuilder.buildPartial();
                                }
                                this.bitField0 |= 1;
                                continue;
                            }
                            case 26: {
                                ItemBuilder subBuilder = null;
                                // Likewise, a repeated field 3 is merged into the item already
                                // read.
                                if ((this.bitField0 & 2) == 2) {
                                    subBuilder = this.item.toBuilder();
                                }
                                this.item = input.readMessage(Item.parser, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.item);
                                    this.item = subBuilder.buildPartial();
                                }
                                this.bitField0 |= 2;
                                continue;
                            }
                            default:
                                if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled Payload travels with the exception, so PayloadBuilder
                        // can merge what was read.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Unknown fields gathered so far are finalized even on failure, so the
                    // unfinished message still carries them.
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = unknownFieldsBuilder.build();
                    }
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
            }
            makeExtensionsImmutable();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final MessageParser<Payload> getParserForType() {
        return PARSER;
    }

    public final boolean hasAttributes() {
        return (this.bitField0 & 1) == 1;
    }

    public final Attributes getAttributes() {
        return this.attributes;
    }

    public final boolean hasItem() {
        return (this.bitField0 & 2) == 2;
    }

    public final Item getItem() {
        return this.item;
    }

    private void initFields() {
        this.attributes = Attributes.getDefaultInstance();
        this.item = Item.getDefaultInstance();
    }

    /**
     * Returns false when a set attributes or a set item is uninitialized; unset fields are
     * ignored. The answer is stored in memoizedIsInitialized, where -1 means not yet checked.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (hasAttributes() && !this.attributes.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasItem() || this.item.isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        } else {
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws IOException {
        // Fills the size cache before writing.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, this.attributes);
        }
        if ((this.bitField0 & 2) == 2) {
            // Item is written as field 3, matching tag 26 that the parser reads.
            output.writeMessage(3, this.item);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        // Adds the tagged size of each set field and the size of the unknown fields; a Payload
        // with neither field set and no unknown fields gives 0. The first result is cached and
        // returned from then on.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += OutputWriter.computeMessageSize(1, this.attributes);
        }
        if ((this.bitField0 & 2) == 2) {
            size += OutputWriter.computeMessageSize(3, this.item);
        }
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return super.equals(obj);
        }
        Payload other = (Payload) obj;
        // Presence must match on both sides, a field's value is compared only when this message
        // has it, and unknown fields must also be equal.
        boolean result = hasAttributes() == other.hasAttributes();
        if (hasAttributes()) {
            result = result && this.attributes.equals(other.attributes);
        }
        result = result && hasItem() == other.hasItem();
        result = result && this.unknownFields.equals(other.unknownFields);
        if (hasItem()) {
            return result && this.item.equals(other.item);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a hash of 0 is recalculated on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Field numbers 1 and 3 are mixed in before each value's hash, so the same message in
        // different fields hashes differently.
        int hash = Payload.class.hashCode() + 779;
        if (hasAttributes()) {
            hash = (((hash * 37) + 1) * 53) + this.attributes.hashCode();
        }
        if (hasItem()) {
            hash = (((hash * 37) + 3) * 53) + this.item.hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Both return a builder that starts from the set fields of the given Payload.
     */
    public static PayloadBuilder newBuilderFrom(Payload prototype) {
        return new PayloadBuilder().mergeFrom(prototype);
    }

    public final PayloadBuilder toBuilder() {
        return new PayloadBuilder().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
