/*
 * Holds one message with an optional key, kept either as text or as raw UTF-8 bytes, and an
 * optional nested Element value. It converts that message to and from the tag-based binary
 * encoding read by CodedInputStream and written by CodedOutputStream. Instances come from the
 * shared default instance, from the private stream constructor that KeyValueParser drives, or from
 * the builder constructor used by KeyValueBuilder.buildPartial. A bit field records which fields
 * are present, and only present fields are written, sized and hashed. Validation, size and hash
 * results are cached on first use, so the fields must not change after any of them has been read.
 */
package valnorel;

import java.io.IOException;

public final class KeyValue extends AbstractMessage implements KeyValueOrBuilder {
    public static MessageParser<KeyValue> parser = new KeyValueParser();
    private static volatile MutableMessage mutableDefault = null;
    /**
     * Shared empty instance with key "", the default Element as value and both presence bits
     * clear.
     */
    private static final KeyValue defaultInstance = new KeyValue();
    /**
     * Bit 1 marks the key as present and bit 2 the value; a field whose bit is clear keeps its
     * default and is skipped when writing, sizing and hashing.
     */
    int bitField;
    /**
     * Holds either a String or a ByteString; getKey and getKeyBytes can each swap it to the form
     * they return, so its runtime type may change between calls.
     */
    Object key;
    /**
     * -1 until isInitialized first runs, then 1 for true or 0 for false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; a real size is never negative, so -1 can serve as the
     * marker.
     */
    private int memoizedSize = -1;
    /**
     * Bytes of fields this class has no case for, kept as read so writeTo can emit them after the
     * known fields.
     */
    final ByteString unknownFields;
    Element value;

    static {
        // Must run after defaultInstance is created, because the private no-argument constructor
        // sets only the unknown fields.
        defaultInstance.initFields();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        return KeyValueBuilder.create().mergeFrom(this);
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        return KeyValueBuilder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static KeyValue getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean hasKey() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Decodes stored bytes on each call, and keeps the decoded String only when the bytes are
     * valid UTF-8, so invalid input keeps its original bytes for re-serialization.
     */
    private String getKey() {
        String str;
        Object obj = this.key;
        if (obj instanceof String) {
            str = (String) obj;
        } else {
            ByteString bytes = (ByteString) obj;
            str = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.key = str;
            }
        }
        return str;
    }

    /**
     * Encodes a String key as UTF-8 once and keeps the bytes, so later writeTo and
     * getSerializedSize calls reuse them.
     */
    private ByteString getKeyBytes() {
        Object obj = this.key;
        ByteString bytes;
        if (obj instanceof String) {
            bytes = ByteString.copyFromUtf8((String) obj);
            this.key = bytes;
        } else {
            bytes = (ByteString) obj;
        }
        return bytes;
    }

    public final boolean hasValue() {
        return (this.bitField & 2) == 2;
    }

    public final Element getValue() {
        return this.value;
    }

    private void initFields() {
        // Defaults for absent fields; the presence bits are not touched.
        this.key = "";
        this.value = Element.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Only the nested value can make this false; an absent value counts as initialized, and
        // the key plays no part.
        if (!hasValue() || this.value.isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // The result is discarded; the call caches memoizedSize and, through getKeyBytes, turns a
        // String key into bytes before anything is written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeBytes(1, getKeyBytes());
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeMessage(2, this.value);
        }
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            // Field 1 costs its tag, a length prefix and the key's UTF-8 bytes.
            size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.value);
        }
        size += this.unknownFields.size();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValue)) {
            return super.equals(obj);
        }
        KeyValue keyValue = (KeyValue) obj;
        // Presence is compared before content. Unknown fields must match too.
        boolean result = hasKey() == keyValue.hasKey();
        if (hasKey()) {
            result = result && getKey().equals(keyValue.getKey());
        }
        result = result && hasValue() == keyValue.hasValue();
        if (hasValue()) {
            result = result && this.value.equals(keyValue.value);
        }
        result = result && this.unknownFields.equals(keyValue.unknownFields);
        return result;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Example with only the key set and class hash h: ((779 + h) * 37 + 1) * 53 + key hash,
        // then times 29 plus the unknown-field hash, all with int wraparound. The field numbers 1
        // and 2 are mixed in, so the same hash under key or value gives different results.
        hash = 779 + KeyValue.class.hashCode();
        if (hasKey()) {
            hash = (((hash * 37) + 1) * 53) + getKey().hashCode();
        }
        if (hasValue()) {
            hash = (((hash * 37) + 2) * 53) + getValue().hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * A tag is the field number times 8 plus the wire type, so 10 is field 1 and 18 is field 2,
     * both length-delimited (wire type 2). Reading stops at tag 0 or when parseUnknownField
     * returns false.
     */
    private KeyValue(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            initFields();
            ByteStringOutput unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            try {
                while (!done) {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // The bytes are stored undecoded for getKey to convert later; a
                            // repeated field 1 overwrites the earlier one, so the last key read
                            // wins.
                            ByteString keyBytes = codedInputStream.readBytes();
                            this.bitField |= 1;
                            this.key = keyBytes;
                            break;
                        }
                        case 18: {
                            // When field 2 appears again, the new message is merged onto the
                            // earlier one instead of replacing it, so fields from both occurrences
                            // survive.
                            ElementBuilder valueBuilder = (this.bitField & 2) == 2 ? this.value.toBuilder() : null;
                            this.value = codedInputStream.readMessage(Element.PARSER, extensionRegistryLite);
                            if (valueBuilder != null) {
                                valueBuilder.mergeFrom(this.value);
                                this.value = valueBuilder.buildPartial();
                            }
                            this.bitField |= 2;
                            break;
                        }
                        default:
                            // Unrecognized tags are copied into the unknown-field buffer; a false
                            // return ends parsing.
                            if (!parseUnknownField(codedInputStream, unknownFieldsCodedOutput, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so
                // KeyValueBuilder.parseAndMerge can keep what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure becomes an InvalidProtocolBufferException carrying the
                // same partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    // Runs on success and failure alike, so unknownFields is always assigned, even
                    // when flushing fails.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            // Lets the checked parse exception out of a constructor that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Package-visible entry for KeyValueParser; the byte argument is ignored and only sets this
     * signature apart from the private constructor.
     */
    KeyValue(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte b) {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Takes only the unknown fields from the builder; KeyValueBuilder.buildPartial assigns key,
     * value and bitField afterwards.
     */
    private KeyValue(MessageBuilderBase messageBuilderBase) {
        super((byte) 0);
        this.unknownFields = messageBuilderBase.getUnknownFields();
    }

    KeyValue(MessageBuilderBase messageBuilderBase, byte b) {
        this(messageBuilderBase);
    }

    /**
     * Used for defaultInstance, whose other fields the static block fills through initFields.
     */
    private KeyValue() {
        this.unknownFields = ByteString.EMPTY;
    }

    @Override
    public final MessageParser<KeyValue> getParserForType() {
        return parser;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
