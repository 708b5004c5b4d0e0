/*
 * Holds one protocol-buffer message with an event type, three text fields and two nested messages,
 * Payload and Record. The stream constructor reads tagged fields until end of input, records each
 * field's presence as a bit in bitField0, and routes unrecognized data into unknownFields.
 * getSerializedSize computes and caches the encoded length, and writeTo calls it before writing
 * the present fields in field-number order followed by the unknown bytes. Text fields are held as
 * either a String or a ByteString and converted lazily, with the converted form cached in place.
 */
package valnorel;

import java.io.IOException;

public final class Entry extends AbstractMessage implements EntryOrBuilder {
    private static final Entry DEFAULT_INSTANCE = new Entry();
    private static volatile MutableMessageLite mutableDefault = null;
    public static MessageParser<Entry> PARSER;
    /**
     * Raw bytes of every field the parser did not recognize; writeTo appends them verbatim, so
     * re-serializing keeps data this class has no field for.
     */
    final ByteString unknownFields;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits: 1 type, 2 value, 4 label, 8 key, 16 payload, 32 record. A bit set by parsing
     * stays set even if the parsed value equals the default.
     */
    int bitField0;
    EventType type;
    /**
     * Holds either a String or a ByteString; the getters may replace the stored form with the
     * converted one.
     */
    Object value;
    Object label;
    Object key;
    Payload payload;
    Record record;

    static {
        PARSER = new EntryParser();
        // Fills the default instance's fields, which its no-argument constructor leaves unset.
        DEFAULT_INSTANCE.initFields();
    }

    private Entry() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Used when building from a builder: only the unknown fields come from it, and the field
     * values and presence bits must be assigned by the caller afterwards.
     */
    private Entry(MessageBuilderBase messageBuilderBase) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = messageBuilderBase.getUnknownFields();
    }

    /**
     * The byte argument is ignored; this overload only makes the private constructor reachable
     * from the rest of the package.
     */
    Entry(MessageBuilderBase messageBuilderBase, byte b) {
        this(messageBuilderBase);
    }

    private Entry(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Defaults are set first so any field absent from the input reads as its default
            // value.
            initFields();
            // Unknown fields are re-encoded into this buffer while parsing and become
            // unknownFields when parsing ends.
            ByteStringOutput output = ByteString.newOutput();
            CodedOutputStream codedOutput = CodedOutputStream.newInstance(output);
            boolean done = false;
            try {
                while (!done) {
                    ByteString bytes;
                    // Each tag is the field number shifted left by three, ORed with the wire type:
                    // 8 is field 1 as a varint, 18, 26 and 34 are fields 2 to 4 as
                    // length-delimited bytes, and 50 and 58 are fields 6 and 7 as embedded
                    // messages; 0 signals end of input.
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = codedInputStream.readEnum();
                            // An enum number EventType does not know gives null; the tag and
                            // number are then kept in the unknown bytes instead of being dropped,
                            // and the type keeps its default with bit 1 clear.
                            EventType eventType = EventType.forNumber(rawValue);
                            if (eventType != null) {
                                this.bitField0 |= 1;
                                this.type = eventType;
                                break;
                            }
                            codedOutput.writeRawVarint32(tag);
                            codedOutput.writeRawVarint32(rawValue);
                            break;
                        case 18:
                            // Text is stored as raw bytes here; decoding to a String is deferred
                            // to getValue, getLabel and getKey.
                            bytes = codedInputStream.readBytes();
                            this.bitField0 |= 2;
                            this.value = bytes;
                            break;
                        case 26:
                            bytes = codedInputStream.readBytes();
                            this.bitField0 |= 4;
                            this.label = bytes;
                            break;
                        case 34:
                            bytes = codedInputStream.readBytes();
                            this.bitField0 |= 8;
                            this.key = bytes;
                            break;
                        case 50:
                            PayloadBuilder payloadBuilder;
                            // If field 6 appeared earlier, the new occurrence is merged into the
                            // earlier one rather than replacing it; the builder must capture the
                            // old payload before readMessage overwrites the field.
                            if ((this.bitField0 & 16) == 16) {
                                payloadBuilder = Payload.newBuilderFrom(this.payload);
                            } else {
                                payloadBuilder = null;
                            }
                            this.payload = codedInputStream.readMessage(Payload.PARSER, extensionRegistryLite);
                            if (payloadBuilder != null) {
                                payloadBuilder.mergeFrom(this.payload);
                                this.payload = payloadBuilder.buildPartial();
                            }
                            this.bitField0 |= 16;
                            break;
                        case 58:
                            RecordBuilder recordBuilder;
                            // Same merge rule as for the payload, applied to field 7.
                            if ((this.bitField0 & 32) == 32) {
                                recordBuilder = this.record.toRecordBuilder();
                            } else {
                                recordBuilder = null;
                            }
                            this.record = codedInputStream.readMessage(Record.PARSER, extensionRegistryLite);
                            if (recordBuilder != null) {
                                recordBuilder.mergeFrom(this.record);
                                this.record = recordBuilder.buildPartial();
                            }
                            this.bitField0 |= 32;
                            break;
                        default:
                            // parseUnknownField copies an unrecognized field into codedOutput;
                            // when it returns false, reading stops.
                            if (parseUnknownField(codedInputStream, codedOutput, extensionRegistryLite, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so a caller can recover the fields read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the unknown bytes captured so far are stored
                // either way; the inner finally sets unknownFields even if flushing fails.
                try {
                    codedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = output.toByteString();
                }
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Lets the checked InvalidProtocolBufferException leave the constructor, which
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    Entry(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte b) {
        this(codedInputStream, extensionRegistryLite);
    }

    public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Encodes a String value as UTF-8 once and caches the ByteString, so repeated size and write
     * passes reuse it; for example "abc" becomes 3 bytes.
     */
    private ByteString getValueBytes() {
        Object obj = this.value;
        if (obj instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) obj);
            this.value = byteString;
            return byteString;
        }
        return (ByteString) obj;
    }

    /**
     * Same caching conversion as getValueBytes, for the label; getKeyBytes follows it for the key.
     */
    private ByteString getLabelBytes() {
        Object obj = this.label;
        if (obj instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) obj);
            this.label = byteString;
            return byteString;
        }
        return (ByteString) obj;
    }

    private ByteString getKeyBytes() {
        Object obj = this.key;
        if (obj instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) obj);
            this.key = byteString;
            return byteString;
        }
        return (ByteString) obj;
    }

    private void initFields() {
        this.type = EventType.DATA_LAYER_EVENT;
        this.value = "";
        this.label = "";
        this.key = "";
        this.payload = Payload.getDefaultInstance();
        this.record = Record.getDefaultInstance();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        // Merges this message into an empty builder, so the builder starts with this message's
        // present fields.
        return new EntryBuilder().mergeFrom(this);
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        return new EntryBuilder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageParser<Entry> getParserForType() {
        return PARSER;
    }

    public final EventType getType() {
        return this.type;
    }

    public final boolean hasType() {
        return (this.bitField0 & 1) == 1;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 2) == 2;
    }

    public final boolean hasKey() {
        return (this.bitField0 & 8) == 8;
    }

    public final boolean hasPayload() {
        return (this.bitField0 & 16) == 16;
    }

    public final Payload getPayload() {
        return this.payload;
    }

    public final boolean hasRecord() {
        return (this.bitField0 & 32) == 32;
    }

    public final Record getRecord() {
        return this.record;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == -1) {
            // Only the nested messages can make this message uninitialized, and each is checked
            // only when present; the answer is cached in memoizedIsInitialized.
            if (!hasPayload() || this.payload.isInitialized()) {
                if (!hasRecord() || this.record.isInitialized()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 0;
            return false;
        } else if (isInitialized == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the memoized size before writing; its return value is not needed here.
        getSerializedSize();
        // Present fields are written in field-number order 1, 2, 3, 4, 6, 7; field number 5 is not
        // handled by this class and can only appear among the unknown bytes.
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeEnum(1, this.type.getNumber());
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeBytes(2, getValueBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.writeBytes(3, getLabelBytes());
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.writeBytes(4, getKeyBytes());
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutputStream.writeMessage(6, this.payload);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutputStream.writeMessage(7, this.record);
        }
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // For example, with only key "ab" present the total is 4: one tag byte (34), one length
        // byte and two data bytes, plus the size of the unknown bytes.
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.type.getNumber());
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getValueBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getLabelBytes());
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getKeyBytes());
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(6, this.payload);
        }
        if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeMessageSize(7, this.record);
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
        if (!(obj instanceof Entry)) {
            return super.equals(obj);
        }
        Entry entry = (Entry) obj;
        // Presence must match before values are compared; text fields are compared as decoded
        // Strings, so a value held as a String and one held as equal UTF-8 bytes count as equal.
        boolean result = hasType() == entry.hasType();
        if (hasType()) {
            result = result && this.type == entry.type;
        }
        result = result && hasValue() == entry.hasValue();
        if (hasValue()) {
            result = result && getValue().equals(entry.getValue());
        }
        result = result && hasLabel() == entry.hasLabel();
        if (hasLabel()) {
            result = result && getLabel().equals(entry.getLabel());
        }
        result = result && hasKey() == entry.hasKey();
        if (hasKey()) {
            result = result && getKey().equals(entry.getKey());
        }
        result = result && hasPayload() == entry.hasPayload();
        if (hasPayload()) {
            result = result && this.payload.equals(entry.payload);
        }
        result = result && hasRecord() == entry.hasRecord();
        result = result && this.unknownFields.equals(entry.unknownFields);
        if (hasRecord()) {
            return result && this.record.equals(entry.record);
        } else {
            return result;
        }
    }

    @Override
    public final int hashCode() {
        // memoizedHashCode is inherited; 0 means not yet computed, so a hash that works out to 0
        // is recomputed on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hashCode = Entry.class.hashCode() + 779;
        if (hasType()) {
            // Each present field mixes in its field number as well as its value, so the same text
            // in value and in label yields different hashes.
            hashCode = (53 * ((hashCode * 37) + 1)) + Internal.hashEnum(this.type);
        }
        if (hasValue()) {
            hashCode = (53 * ((hashCode * 37) + 2)) + getValue().hashCode();
        }
        if (hasLabel()) {
            hashCode = (53 * ((hashCode * 37) + 3)) + getLabel().hashCode();
        }
        if (hasKey()) {
            hashCode = (53 * ((hashCode * 37) + 4)) + getKey().hashCode();
        }
        if (hasPayload()) {
            hashCode = (53 * ((hashCode * 37) + 6)) + this.payload.hashCode();
        }
        if (hasRecord()) {
            hashCode = (53 * ((hashCode * 37) + 7)) + this.record.hashCode();
        }
        hashCode = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    /**
     * Decodes the stored bytes and caches the String only when they are valid UTF-8; otherwise the
     * original bytes stay stored so writeTo emits them unchanged rather than a lossy re-encoding.
     */
    private String getValue() {
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.value = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Same decoding and caching rule as getValue.
     */
    private String getLabel() {
        Object obj = this.label;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.label = stringUtf8;
        }
        return stringUtf8;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 4) == 4;
    }

    private String getKey() {
        Object obj = this.key;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.key = stringUtf8;
        }
        return stringUtf8;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
