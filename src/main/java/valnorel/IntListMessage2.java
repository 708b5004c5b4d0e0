/*
 * Holds an immutable message with four repeated int32 lists (fields 1, 2, 3 and 5) and two
 * optional int32 values (fields 4 and 6), read from and written to the protobuf wire format. The
 * parsing constructor, reached through PARSER, reads tags until a zero tag or a rejected unknown
 * field, filling lists and presence bits; IntListMessageBuilder fills the same fields through
 * buildPartial instead. writeTo and getSerializedSize walk the fields in number order and end with
 * the unknown-field bytes, while equals and hashCode count a scalar value only when its presence
 * bit is set. The static block must finish the default instance before the extension that refers
 * to it is created.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListMessage2 extends GeneratedMessageBase implements IntListMessageOrBuilder
{
    /**
     * Shared parser returned by getParserForType and used by the builder's stream merge; assigned
     * in the static block.
     */
    public static MessageParser<IntListMessage2> PARSER;
    private static volatile Descriptor2 descriptorCache;
    /**
     * One empty instance with empty lists and no presence bits; the builder's mergeFrom recognises
     * it by identity and returns at once.
     */
    private static final IntListMessage2 defaultInstance;
    /**
     * -1 means not yet checked, 1 means initialized; set by isInitialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Byte count cached by getSerializedSize, -1 until the first call.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits: 0x1 for fourthValue (field 4) and 0x2 for sixthValue (field 6). Lists carry
     * no bit; an empty list stands for an absent field.
     */
    int bitField0;
    List<Integer> firstIds;
    List<Integer> secondIds;
    List<Integer> thirdIds;
    int fourthValue;
    List<Integer> fifthIds;
    int sixthValue;
    /**
     * Raw bytes of fields this class does not recognise, kept so writeTo can emit them again
     * unchanged.
     */
    final ByteString unknownFields;
    public static final GeneratedExtension<Element, IntListMessage2> packedExtension;
    
    // The byte parameter only tells this constructor apart from the private one
    IntListMessage2(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite, final byte b) {
        this(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Called by IntListMessageBuilder.buildPartial, which assigns every list and scalar field
     * right after this returns.
     */
    IntListMessage2(final MessageBuilderBase messageBuilderBase, final byte b) {
        this(messageBuilderBase);
    }
    
    @Override
    public final MessageLiteBuilder toBuilder() {
        // The new builder starts empty, so mergeFrom lets it share this message's read-only lists
        // until its first append copies them.
        return new IntListMessageBuilder().mergeFrom(this);
    }
    
    @Override
    public final MessageLiteBuilder newBuilderForType() {
        return new IntListMessageBuilder();
    }
    
    @Override
    public final DefaultInstanceType getDefaultInstanceForType() {
        return IntListMessage2.defaultInstance;
    }
    
    /**
     * Leaves every list null; buildPartial must fill them before the message is used.
     */
    private IntListMessage2(final MessageBuilderBase messageBuilderBase) {
        super((byte)0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = messageBuilderBase.getUnknownFields();
    }
    
    /**
     * Used only for the default instance; the static block calls initFields right after, since
     * this constructor sets no list.
     */
    private IntListMessage2() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }
    
    public static IntListMessage2 getDefaultInstance() {
        return IntListMessage2.defaultInstance;
    }
    
    /**
     * Parses one message from the stream. initFields runs first so any field absent from the input
     * keeps its default: an immutable empty list or 0.
     */
    private IntListMessage2(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            this.initFields();
            // Bits in mutableBits mark lists already replaced by a fresh ArrayList in this parse. They use
            // the builder's layout, and 0x8 never appears because field 4 is scalar.
            int mutableBits = 0;
            // Unrecognised fields are re-encoded into this buffer, which becomes unknownFields in
            // the finally block.
            final UnknownFieldSetBuilder unknownFieldsBuffer = ByteString.newOutput();
            final CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsBuffer);
            boolean done = false;
            try {
                while (!done) {
                    // A tag is the field number times 8 plus the wire type: 8 is field 1 as a
                    // single varint, 10 is field 1 as a length-prefixed packed run, and so on up
                    // to 48 for field 6.
                    final int tag = codedInputStream.readTag();
                    switch (tag) {
                        default: {
                            // Any other tag goes to parseUnknownField along with the side stream;
                            // a false result ends parsing.
                            if (!this.parseUnknownField(codedInputStream, unknownFieldsOutput, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            continue;
                        }
                        // Field number 0 is not valid in the wire format, so a zero tag ends the
                        // loop.
                        case 0: {
                            done = true;
                            continue;
                        }
                        // Unpacked form, one value per tag. The first value swaps the shared empty
                        // list for a private ArrayList and later values from either form append to
                        // it, so tag 8 holding 5 followed by tag 10 holding 6 and 7 gives [5, 6,
                        // 7].
                        case 8: {
                            if ((mutableBits & 0x1) != 0x1) {
                                this.firstIds = new ArrayList<Integer>();
                                mutableBits |= 0x1;
                            }
                            this.firstIds.add(codedInputStream.readInt32());
                            continue;
                        }
                        case 10: {
                            // Packed form: the varint length caps reading at the end of the
                            // payload through pushLimit, and popLimit restores the outer limit
                            // once the payload is used up.
                            final int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            // The list is only replaced when the payload has bytes, so an empty
                            // packed run leaves the immutable empty list in place and the loop
                            // below adds nothing to it.
                            if ((mutableBits & 0x1) != 0x1 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.firstIds = new ArrayList<Integer>();
                                mutableBits |= 0x1;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.firstIds.add(codedInputStream.readInt32());
                            }
                            codedInputStream.popLimit(limit);
                            continue;
                        }
                        // Fields 2, 3 and 5 repeat the two-form pattern of field 1, each with its
                        // own bit in mutableBits.
                        case 16: {
                            if ((mutableBits & 0x2) != 0x2) {
                                this.secondIds = new ArrayList<Integer>();
                                mutableBits |= 0x2;
                            }
                            this.secondIds.add(codedInputStream.readInt32());
                            continue;
                        }
                        case 18: {
                            final int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            if ((mutableBits & 0x2) != 0x2 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.secondIds = new ArrayList<Integer>();
                                mutableBits |= 0x2;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.secondIds.add(codedInputStream.readInt32());
                            }
                            codedInputStream.popLimit(limit);
                            continue;
                        }
                        case 24: {
                            if ((mutableBits & 0x4) != 0x4) {
                                this.thirdIds = new ArrayList<Integer>();
                                mutableBits |= 0x4;
                            }
                            this.thirdIds.add(codedInputStream.readInt32());
                            continue;
                        }
                        case 26: {
                            final int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            if ((mutableBits & 0x4) != 0x4 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.thirdIds = new ArrayList<Integer>();
                                mutableBits |= 0x4;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.thirdIds.add(codedInputStream.readInt32());
                            }
                            codedInputStream.popLimit(limit);
                            continue;
                        }
                        // Scalar field 4: a repeated tag overwrites the earlier value, so the last
                        // one wins, and the presence bit is set even when the value read is 0.
                        case 32: {
                            this.bitField0 |= 0x1;
                            this.fourthValue = codedInputStream.readInt32();
                            continue;
                        }
                        case 40: {
                            if ((mutableBits & 0x10) != 0x10) {
                                this.fifthIds = new ArrayList<Integer>();
                                mutableBits |= 0x10;
                            }
                            this.fifthIds.add(codedInputStream.readInt32());
                            continue;
                        }
                        case 42: {
                            final int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            if ((mutableBits & 0x10) != 0x10 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.fifthIds = new ArrayList<Integer>();
                                mutableBits |= 0x10;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.fifthIds.add(codedInputStream.readInt32());
                            }
                            codedInputStream.popLimit(limit);
                            continue;
                        }
                        // Works like field 4, with presence bit 0x2.
                        case 48: {
                            this.bitField0 |= 0x2;
                            this.sixthValue = codedInputStream.readInt32();
                            continue;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException ex) {
                // Attaches this partly built message so callers can recover what was read. The
                // finally block runs before the exception reaches them, so the attached object
                // already has read-only lists and its unknown fields.
                throw ex.setUnfinishedMessage(this);
            }
            catch (IOException ex) {
                // Other I/O failures are wrapped the same way, so callers deal with one exception
                // type.
                throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and failure alike: each list this parse allocated is wrapped
                // read-only, while lists never touched are still the immutable empty lists from
                // initFields.
                if ((mutableBits & 0x1) == 0x1) {
                    this.firstIds = Collections.unmodifiableList(this.firstIds);
                }
                if ((mutableBits & 0x2) == 0x2) {
                    this.secondIds = Collections.unmodifiableList(this.secondIds);
                }
                if ((mutableBits & 0x4) == 0x4) {
                    this.thirdIds = Collections.unmodifiableList(this.thirdIds);
                }
                if ((mutableBits & 0x10) == 0x10) {
                    this.fifthIds = Collections.unmodifiableList(this.fifthIds);
                }
                // A failed flush is ignored, but the inner finally still copies the buffer, so
                // unknownFields is assigned on every path.
                try {
                    unknownFieldsOutput.flush();
                }
                catch (IOException ignored) {}
                finally {
                    this.unknownFields = unknownFieldsBuffer.toByteString();
                }
                this.makeExtensionsImmutable();
            }
        }
        catch (Throwable thrown) {
            // The throwable passes through unchanged; routing it through rethrow lets the checked
            // parse exception leave a constructor that has no throws clause.
            throw rethrow(thrown);
        }
    }
    
    @Override
    public final MessageParser<IntListMessage2> getParserForType() {
        return IntListMessage2.PARSER;
    }
    
    public final List<Integer> getFirstIdsList() {
        return this.firstIds;
    }
    
    public final List<Integer> getSecondIdsList() {
        return this.secondIds;
    }
    
    public final int getSecondIdsCount() {
        return this.secondIds.size();
    }
    
    public final List<Integer> getThirdIdsList() {
        return this.thirdIds;
    }
    
    public final int getThirdIdsCount() {
        return this.thirdIds.size();
    }
    
    /**
     * Tells an explicit 0 apart from an absent value; getFourthValue returns 0 in both cases.
     */
    public final boolean hasFourthValue() {
        return (this.bitField0 & 0x1) == 0x1;
    }
    
    public final int getFourthValue() {
        return this.fourthValue;
    }
    
    public final List<Integer> getFifthIdsList() {
        return this.fifthIds;
    }
    
    public final boolean hasSixthValue() {
        return (this.bitField0 & 0x2) == 0x2;
    }
    
    public final int getSixthValue() {
        return this.sixthValue;
    }
    
    /**
     * Lists get the shared immutable empty list, so any code that adds to them must first replace
     * them, as the parsing loop does.
     */
    private void initFields() {
        this.firstIds = Collections.emptyList();
        this.secondIds = Collections.emptyList();
        this.thirdIds = Collections.emptyList();
        this.fourthValue = 0;
        this.fifthIds = Collections.emptyList();
        this.sixthValue = 0;
    }
    
    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked. No field can be missing, so the first call stores 1 and every
        // call answers true.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Called to fill the size cache; its return value is not needed here.
        this.getSerializedSize();
        // Lists are written unpacked, one tag per element, although the parser also accepts the
        // packed form.
        for (int i = 0; i < this.firstIds.size(); ++i) {
            codedOutputStream.writeInt32(1, this.firstIds.get(i));
        }
        for (int j = 0; j < this.secondIds.size(); ++j) {
            codedOutputStream.writeInt32(2, this.secondIds.get(j));
        }
        for (int k = 0; k < this.thirdIds.size(); ++k) {
            codedOutputStream.writeInt32(3, this.thirdIds.get(k));
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.writeInt32(4, this.fourthValue);
        }
        for (int l = 0; l < this.fifthIds.size(); ++l) {
            codedOutputStream.writeInt32(5, this.fifthIds.get(l));
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.writeInt32(6, this.sixthValue);
        }
        // Unknown fields go last, as the raw bytes collected while parsing or merging.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }
    
    @Override
    public final int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        // Each list element costs its varint length plus one tag byte, since tags 8 to 40 fit in a
        // single byte. Example: firstIds [1, 300] takes 1 + 2 value bytes plus 2 tag bytes, 5
        // bytes in all.
        int firstSize = 0;
        for (int i = 0; i < this.firstIds.size(); ++i) {
            firstSize += CodedOutputStream.computeInt32SizeNoTag(this.firstIds.get(i));
        }
        int size = firstSize + 0 + this.firstIds.size() * 1;
        int secondSize = 0;
        for (int j = 0; j < this.secondIds.size(); ++j) {
            secondSize += CodedOutputStream.computeInt32SizeNoTag(this.secondIds.get(j));
        }
        size += secondSize + this.secondIds.size() * 1;
        int thirdSize = 0;
        for (int k = 0; k < this.thirdIds.size(); ++k) {
            thirdSize += CodedOutputStream.computeInt32SizeNoTag(this.thirdIds.get(k));
        }
        size += thirdSize + this.thirdIds.size() * 1;
        if ((this.bitField0 & 0x1) == 0x1) {
            // computeInt32Size counts the tag too, unlike the NoTag form used for list elements.
            size += CodedOutputStream.computeInt32Size(4, this.fourthValue);
        }
        int fifthSize = 0;
        for (int l = 0; l < this.fifthIds.size(); ++l) {
            fifthSize += CodedOutputStream.computeInt32SizeNoTag(this.fifthIds.get(l));
        }
        size += fifthSize + this.fifthIds.size() * 1;
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt32Size(6, this.sixthValue);
        }
        // The total has to stay in step with writeTo: any field written there must have its bytes
        // counted here.
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Objects of any other type are left to the superclass comparison.
        if (!(o instanceof IntListMessage2)) {
            return super.equals(o);
        }
        final IntListMessage2 intListMessage2 = (IntListMessage2)o;
        // Lists compare element by element in order. Scalar values compare only when both sides
        // have them, so two messages that both lack field 4 are equal whatever fourthValue holds.
        boolean result = this.firstIds.equals(intListMessage2.firstIds)
                && this.secondIds.equals(intListMessage2.secondIds)
                && this.thirdIds.equals(intListMessage2.thirdIds)
                && this.hasFourthValue() == intListMessage2.hasFourthValue();
        if (this.hasFourthValue()) {
            result = (result && this.fourthValue == intListMessage2.fourthValue);
        }
        result = (result && this.fifthIds.equals(intListMessage2.fifthIds)) && this.hasSixthValue() == intListMessage2.hasSixthValue();
        if (this.hasSixthValue()) {
            result = (result && this.sixthValue == intListMessage2.sixthValue);
        }
        // Unknown bytes count too: two messages with the same known fields but different
        // unrecognised bytes are not equal.
        result = (result && this.unknownFields.equals(intListMessage2.unknownFields));
        return result;
    }
    
    @Override
    public final int hashCode() {
        // memoizedHashCode comes from the superclass and 0 means not computed, so a hash that
        // works out to exactly 0 is computed again on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Each field that is present mixes in its field number, then its value; empty lists and
        // absent scalars are skipped, which keeps equal messages at equal hashes.
        int hash = 779 + IntListMessage2.class.hashCode();
        if (this.firstIds.size() > 0) {
            hash = (hash * 37 + 1) * 53 + this.firstIds.hashCode();
        }
        if (this.getSecondIdsCount() > 0) {
            hash = (hash * 37 + 2) * 53 + this.secondIds.hashCode();
        }
        if (this.getThirdIdsCount() > 0) {
            hash = (hash * 37 + 3) * 53 + this.thirdIds.hashCode();
        }
        if (this.hasFourthValue()) {
            hash = (hash * 37 + 4) * 53 + this.fourthValue;
        }
        if (this.fifthIds.size() > 0) {
            hash = (hash * 37 + 5) * 53 + this.fifthIds.hashCode();
        }
        if (this.hasSixthValue()) {
            hash = (hash * 37 + 6) * 53 + this.sixthValue;
        }
        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }
    
    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        PARSER = new IntListMessageFactory();
        defaultInstance = new IntListMessage2();
        // Needed because the no-argument constructor leaves the lists null; it must run before
        // packedExtension takes the default instance.
        IntListMessage2.defaultInstance.initFields();
        packedExtension = GeneratedMessageBase.newSingularGeneratedExtension(Element.getDefaultInstance(), IntListMessage2.defaultInstance, IntListMessage2.defaultInstance, 101, FieldType.MESSAGE, IntListMessage2.class);
    }
}
