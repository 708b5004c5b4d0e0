/*
 * Parses itself in the stream constructor, reading tags until a 0 tag and setting one presence bit
 * for each field read. hasKey, hasValue, writing, sizing, equality and hashing all test those bits
 * rather than the stored ints. The initialization flag, serialized size and hash are each computed
 * once and then kept in memo fields.
 */
package valnorel;

import java.io.IOException;

/**
 * Message with two required int32 fields: key is field 1 on bit 1, value is field 2 on bit 2.
 */
public final class IntKeyValue extends AbstractMessage implements IntKeyValueOrBuilder {
    /**
     * Returned by getParserForType for every instance.
     */
    public static MessageParser<IntKeyValue> parser = new IntKeyValueParser();
    private static volatile Descriptor2 fieldAccessorTable = null;
    private static final IntKeyValue defaultInstance;
    /**
     * Tri-state memo: -1 not yet checked, 0 missing a required field, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; after that the stored size is returned without
     * counting again.
     */
    private int memoizedSerializedSize = -1;
    final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 1 for key and 2 for value, so bitField0 == 3 means both were read.
     */
    int bitField0;
    int key;
    int value;

    /**
     * The trailing byte only tells this overload apart from the private constructor it delegates
     * to.
     */
    IntKeyValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    IntKeyValue(MessageBuilderBase builder, byte b) {
        this(builder);
    }

    public final Descriptor newBuilderForType() {
        return new IntKeyValueBuilder();
    }

    public final Descriptor newBuilder() {
        return new IntKeyValueBuilder();
    }

    public final DefaultInstanceType getDefaultInstanceForType() {
        return defaultInstance;
    }

    private IntKeyValue(MessageBuilderBase builder) {
        super((byte)0);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block to make the default instance, which gets an empty
     * unknown-field set.
     */
    private IntKeyValue() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public static IntKeyValue getDefaultInstance() {
        return defaultInstance;
    }

    private IntKeyValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        boolean done = false;
        // Both fields start at 0, so unset fields read back as 0 and only hasKey and hasValue tell
        // them apart.
        this.initFields();
        // Skipped unknown fields are encoded into this builder through unknownOutput, so writeTo
        // can emit them again after the known fields.
        UnknownFieldSetBuilder unknownBuilder = UnknownFieldSet.newBuilder();
        CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknownBuilder);
        try {
            while (!done) {
                // A tag of 0 stops the loop. Any other tag is matched on its full value, field
                // number and wire type together.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // field 1, varint
                    case 8: {
                        // Tag 8 is 1 << 3 | 0. A later key on the wire overwrites an earlier one.
                        this.bitField0 |= 1;
                        this.key = input.readInt32();
                        break;
                    }
                    // field 2, varint
                    case 16: {
                        // Tag 16 is 2 << 3 | 0. As with key, the last value read wins.
                        this.bitField0 |= 2;
                        this.value = input.readInt32();
                        break;
                    }
                    default: {
                        // Unrecognized fields are kept for unknownFields; a false return ends
                        // parsing as if at end of input.
                        if (this.parseUnknownField(input, unknownOutput, extensionRegistry, tag)) break;
                        done = true;
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so fields read before the
            // failure can be recovered.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
            // Plain I/O failures are wrapped again, so callers only see
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs even on failure, so unknownFields is always assigned and finish always runs; a
            // flush error is dropped.
            try {
                unknownOutput.flush();
            }
            catch (IOException ignored) {
            }
            finally {
                this.unknownFields = unknownBuilder.build();
            }
            this.finish();
        }
    }

    public final MessageParser<IntKeyValue> getParserForType() {
        return parser;
    }

    public final boolean hasKey() {
        // After reading only tag 16, bitField0 is 2, so hasKey is false and hasValue is true.
        return (this.bitField0 & 1) == 1;
    }

    public final int getKey() {
        // Returns 0 when the key was never set, the same as a key set to 0.
        return this.key;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 2) == 2;
    }

    public final int getValue() {
        return this.value;
    }

    private void initFields() {
        this.key = 0;
        this.value = 0;
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // A memo of 0 or 1 returns at once, so the checks below run only until a result is stored.
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Both fields are required; a message missing either is not initialized, although parsing
        // still returns it.
        if (!this.hasKey()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasValue()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size memo before writing; the returned value is not used here.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // Negative int32 values are sign-extended and take ten varint bytes on the wire.
            output.writeInt32(1, this.key);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.value);
        }
        // Unknown fields are written last, after the known fields in field-number order.
        output.writeRawBytes(this.unknownFields);
    }

    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            // For example, key 5 costs 2 bytes (one tag byte plus one value byte), while key -1
            // costs 11.
            size += CodedOutputStream.computeInt32Size(1, this.key);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.value);
        }
        // Unknown fields add their raw byte length.
        size += this.unknownFields.size();
        // Stored so that writeTo and later size calls skip the count. Key 5 with value 300 sizes
        // to 2 + 3 = 5 bytes, plus any unknown bytes.
        this.memoizedSerializedSize = size;
        return size;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntKeyValue)) {
            // Any other type falls back to the superclass comparison instead of returning false.
            return super.equals(obj);
        }
        IntKeyValue other = (IntKeyValue)obj;
        boolean result = true;
        result = true && this.hasKey() == other.hasKey();
        // A key mismatch counts only when this message has a key; value is handled the same way
        // below.
        result = result && (!this.hasKey() || this.getKey() == other.getKey());
        result = result && this.hasValue() == other.hasValue();
        if (this.hasValue()) {
            result = result && this.getValue() == other.getValue();
        }
        // Unknown fields count too, so two messages with equal key and value but different unknown
        // bytes are unequal.
        result = result && this.unknownFields.equals(other.unknownFields);
        return result;
    }

    public final int hashCode() {
        // A memo of 0 means not computed, so a hash that comes out as 0 is recomputed each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 779;
        // Adds the class's identity hash, so the result can differ between runs of the process.
        hash = hash + IntKeyValue.class.hashCode();
        if (this.hasKey()) {
            // The field number goes in before the value: with a key, h becomes (h * 37 + 1) * 53 +
            // key.
            hash = (hash * 37 + 1) * 53 + this.getKey();
        }
        if (this.hasValue()) {
            hash = (hash * 37 + 2) * 53 + this.getValue();
        }
        // Worked case with only key 1 set: h = 779 + c, then (h * 37 + 1) * 53 + 1, then times 29
        // plus the unknown-field hash. Every step wraps on int overflow.
        this.memoizedHashCode = hash = (hash * 29 + this.unknownFields.hashCode());
        return hash;
    }

    static {
        // Built once when the class loads and shared by getDefaultInstance and
        // getDefaultInstanceForType.
        defaultInstance = new IntKeyValue();
        // No presence bits are set, so hasKey and hasValue are false on the default instance.
        defaultInstance.initFields();
    }
}
