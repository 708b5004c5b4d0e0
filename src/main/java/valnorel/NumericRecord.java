/*
 * Holds a record with four optional scalars (enabled as field 1, firstInt as field 2, secondInt as
 * field 4, flag as field 6) and a repeated int list as field 3, in the protobuf wire format. Bits
 * in bitField track which scalars are present. parseFrom accepts the list either one value per tag
 * or packed, and writeTo always emits it one tag per value. getSerializedSize must run before
 * writeTo because writeTo throws if its byte count differs from the cached size. Merging copies
 * the scalars that are present and appends list entries, and copy and toBuilder reuse that path on
 * a fresh instance.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NumericRecord extends AbstractMessage implements Descriptor2 {
    private static volatile DefaultInstanceType descriptor = null;
    /**
     * Shared empty instance created in the static block; mergeFrom treats it as a no-op source.
     */
    private static final NumericRecord defaultInstance;
    public static MessageParser<NumericRecord> parser;
    // presence bits: 1 = firstInt, 2 = secondInt, 4 = flag, 8 = enabled
    private int bitField;
    private int firstInt;
    private int secondInt;
    private boolean flag;
    private boolean enabled;
    /**
     * Left null until the first value arrives, so an empty list and no list behave alike in equals
     * and in the size and hash checks.
     */
    private List<Integer> numbers;

    @Override
    public final AbstractMessage mergeFrom(AbstractMessage that) {
        return mergeFrom((NumericRecord) that);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final DefaultInstanceType getDescriptorForType() {
        return defaultInstance;
    }

    @Override
    public final AbstractMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Descriptor2 toBuilder() {
        return copy();
    }

    @Override
    public final Descriptor2 newBuilderForType() {
        return new NumericRecord();
    }

    private NumericRecord() {
        this.numbers = null;
    }

    static {
        defaultInstance = new NumericRecord((byte) 0);
        defaultInstance.memoizedIsInitialized = false;
        parser = ParserFactory.newParser(defaultInstance);
    }

    private NumericRecord(byte b) {
        this.numbers = null;
    }

    public static NumericRecord newInstance() {
        return new NumericRecord();
    }

    @Override
    public final MessageParser<NumericRecord> getParserForType() {
        return parser;
    }

    /**
     * Maps a null list to an empty one so equals can compare the two records directly; the wrapper
     * stops callers from changing the backing list.
     */
    private List<Integer> getNumbersList() {
        if (this.numbers == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(this.numbers);
    }

    private boolean hasFirstInt() {
        return (this.bitField & 1) == 1;
    }

    private boolean hasSecondInt() {
        return (this.bitField & 2) == 2;
    }

    private boolean hasFlag() {
        return (this.bitField & 4) == 4;
    }

    private boolean hasEnabled() {
        return (this.bitField & 8) == 8;
    }

    @Override
    public final boolean isInitialized() {
        // Only firstInt is required: a record without bit 1 is uninitialized whatever else it
        // holds.
        if (!hasFirstInt()) {
            return false;
        }
        return true;
    }

    private NumericRecord copy() {
        // A fresh instance is never the same object as this one, so the self-merge guard passes
        // and every present field and list entry is copied.
        return new NumericRecord().mergeFrom(this);
    }

    private NumericRecord mergeFrom(NumericRecord numericRecord) {
        if (this == numericRecord) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        }
        checkMutable();
        if (numericRecord != defaultInstance) {
            if (numericRecord.hasEnabled()) {
                boolean enabled = numericRecord.enabled;
                checkMutable();
                this.bitField |= 8;
                this.enabled = enabled;
            }
            if (numericRecord.hasFirstInt()) {
                int firstInt = numericRecord.firstInt;
                checkMutable();
                this.bitField |= 1;
                this.firstInt = firstInt;
            }
            // List entries are appended, not replaced, so duplicates are kept; for example,
            // merging [1, 2] into [2] gives [2, 1, 2].
            if (numericRecord.numbers != null && !numericRecord.numbers.isEmpty()) {
                if (this.numbers == null) {
                    this.numbers = new ArrayList<>();
                }
                this.numbers.addAll(numericRecord.numbers);
            }
            if (numericRecord.hasSecondInt()) {
                int secondInt = numericRecord.secondInt;
                checkMutable();
                this.bitField |= 2;
                this.secondInt = secondInt;
            }
            if (numericRecord.hasFlag()) {
                boolean flag = numericRecord.flag;
                checkMutable();
                this.bitField |= 4;
                this.flag = flag;
            }
            // Unknown fields accumulate across merges rather than being overwritten.
            this.unknownFields = this.unknownFields.mergeFrom(numericRecord.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        checkMutable();
        try {
            UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            ProtoWriter unknownFieldsOutput = ProtoWriter.newInstance(unknownFieldsBuilder);
            boolean done = false;
            while (true) {
                if (done) {
                    break;
                }
                // Each tag is (field number << 3) | wire type, so 8, 16, 32 and 48 are varints for
                // fields 1, 2, 4 and 6, and 24 and 26 are field 3 as a varint or as a
                // length-delimited packed block.
                int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    case 8:
                        this.bitField |= 8;
                        this.enabled = codedInputStream.readBool();
                        break;
                    case 16:
                        this.bitField |= 1;
                        this.firstInt = codedInputStream.readInt32();
                        break;
                    case 24:
                        if (this.numbers == null) {
                            this.numbers = new ArrayList<>();
                        }
                        this.numbers.add(Integer.valueOf(codedInputStream.readInt32()));
                        break;
                    case 26:
                        // packed encoding of the repeated numbers field
                        int oldLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                        if (this.numbers == null) {
                            this.numbers = new ArrayList<>();
                        }
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            this.numbers.add(Integer.valueOf(codedInputStream.readInt32()));
                        }
                        codedInputStream.popLimit(oldLimit);
                        break;
                    case 32:
                        this.bitField |= 2;
                        this.secondInt = codedInputStream.readInt32();
                        break;
                    case 48:
                        this.bitField |= 4;
                        this.flag = codedInputStream.readBool();
                        break;
                    default:
                        // Unrecognised tags are kept as unknown fields; a false result ends
                        // parsing like tag 0.
                        if (!parseUnknownField(codedInputStream, unknownFieldsOutput, extensionRegistryLite, tag)) {
                            done = true;
                            break;
                        }
                        break;
                }
            }
            unknownFieldsOutput.flush();
            this.unknownFields = this.unknownFields.mergeFrom(unknownFieldsBuilder.build());
            return true;
        } catch (IOException e) {
            // Returns false on any IOException, leaving whatever fields were read before the
            // failure in place.
            return false;
        }
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) throws IOException {
        // Fields are written in field-number order (1, 2, 3, 4, 6), each only when its presence
        // bit is set, and the list is written unpacked with one field-3 tag per value.
        int startPosition = protoWriter.getTotalBytesWritten();
        if ((this.bitField & 8) == 8) {
            protoWriter.writeBool(1, this.enabled);
        }
        if ((this.bitField & 1) == 1) {
            protoWriter.writeInt32(2, this.firstInt);
        }
        if (this.numbers != null) {
            for (int i = 0; i < this.numbers.size(); i++) {
                protoWriter.writeInt32(3, this.numbers.get(i).intValue());
            }
        }
        if ((this.bitField & 2) == 2) {
            protoWriter.writeInt32(4, this.secondInt);
        }
        if ((this.bitField & 4) == 4) {
            protoWriter.writeBool(6, this.flag);
        }
        protoWriter.writeUnknownFields(this.unknownFields);
        int endPosition = protoWriter.getTotalBytesWritten();
        // The check relies on memoizedSerializedSize, which getSerializedSize records, so writing
        // without that call, or after changing the message, throws.
        if (getSerializedSizeCached() != endPosition - startPosition) {
            throw new RuntimeException("Serialized size doesn't match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.numbers != null) {
            if (this.numbers.size() > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.numbers.size(); i++) {
                    dataSize += ProtoWriter.computeInt32SizeNoTag(this.numbers.get(i).intValue());
                }
                // Each unpacked entry costs its varint bytes plus a one-byte tag, because tag 24
                // fits in a single byte; for example, [1, 300] gives 1 + 2 data bytes plus 2 tag
                // bytes, 5 in total.
                size = 0 + dataSize + (getNumbersList().size() * 1);
            }
        }
        if ((this.bitField & 1) == 1) {
            size += ProtoWriter.computeInt32Size(2, this.firstInt);
        }
        if ((this.bitField & 2) == 2) {
            size += ProtoWriter.computeInt32Size(4, this.secondInt);
        }
        if ((this.bitField & 4) == 4) {
            // A bool always encodes as one byte, so only the field number is needed, not the
            // value.
            size += ProtoWriter.computeBoolSize(6);
        }
        if ((this.bitField & 8) == 8) {
            size += ProtoWriter.computeBoolSize(1);
        }
        size += this.unknownFields.size();
        // Stored for writeTo's length check.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NumericRecord)) {
            return super.equals(obj);
        }
        NumericRecord numericRecord = (NumericRecord) obj;
        // The lists are compared through getNumbersList, so null and empty lists match; each
        // scalar value is compared only when the presence bits agree and the field is set.
        boolean result = getNumbersList().equals(numericRecord.getNumbersList()) && hasFirstInt() == numericRecord.hasFirstInt();
        if (hasFirstInt()) {
            result = result && this.firstInt == numericRecord.firstInt;
        }
        result = result && hasSecondInt() == numericRecord.hasSecondInt();
        if (hasSecondInt()) {
            result = result && this.secondInt == numericRecord.secondInt;
        }
        result = result && hasFlag() == numericRecord.hasFlag();
        if (hasFlag()) {
            result = result && this.flag == numericRecord.flag;
        }
        result = result && hasEnabled() == numericRecord.hasEnabled();
        result = result && this.unknownFields.equals(numericRecord.unknownFields);
        // enabled is compared after the unknown fields, but it still has to match when present.
        if (hasEnabled()) {
            return result && this.enabled == numericRecord.enabled;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int hash = 41;
        // An empty or null list adds nothing, matching equals, which treats both as empty.
        if ((this.numbers == null ? 0 : this.numbers.size()) > 0) {
            hash = getNumbersList().hashCode() + 80560;
        }
        if (hasFirstInt()) {
            // Each present scalar mixes in as (hash * 37 + fieldNumber) * 53 + value; for example,
            // with only firstInt = 5 set, hash becomes (41 * 37 + 2) * 53 + 5 = 80512.
            hash = (((hash * 37) + 2) * 53) + this.firstInt;
        }
        if (hasSecondInt()) {
            hash = (((hash * 37) + 4) * 53) + this.secondInt;
        }
        if (hasFlag()) {
            hash = HashUtils.hashBoolean(this.flag) + (((hash * 37) + 6) * 53);
        }
        if (hasEnabled()) {
            hash = HashUtils.hashBoolean(this.enabled) + (((hash * 37) + 1) * 53);
        }
        // The unknown fields are folded in last, as in NestedMessage.
        return (hash * 29) + this.unknownFields.hashCode();
    }
}
