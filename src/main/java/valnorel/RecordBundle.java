package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with six repeated RecordGroup lists (fields 1 to 6) and an optional header (field 7).
 * Only bit 0x1 of presenceBits is used, and it marks the header. The lists need no bits, because
 * null or empty means no entries.
 */
public final class RecordBundle extends MutableMessageBase implements EditableMessage {
    private static volatile MessageDescriptor descriptorCache = null;
    private static final RecordBundle defaultInstance = new RecordBundle( (byte) 0);
    public static MessageParser<RecordBundle> parser;
    private int presenceBits;

    private List<RecordGroup> firstItems = null;
    private List<RecordGroup> secondItems = null;
    private List<RecordGroup> thirdItems = null;
    private List<RecordGroup> fourthItems = null;
    private List<RecordGroup> fifthItems = null;
    private List<RecordGroup> sixthItems = null;
    private Envelope2 header;

    static {
        // The byte constructor leaves header null. It must be set before the instance is frozen
        // and passed to the parser factory as its prototype.
        defaultInstance.header = Envelope2.getDefaultInstance();
        defaultInstance.isMutable = false;
        parser = ParserFactory.create(defaultInstance);
    }

    @Override
    public final MutableMessageBase mergeFromMessage(MutableMessageBase message) {
        return mergeFromRecordBundle((RecordBundle) message);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return defaultInstance;
    }

    @Override
    public final MutableMessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final EditableMessage toBuilder() {
        return copy();
    }

    @Override
    public final EditableMessage newBuilderForType() {
        return new RecordBundle();
    }

    /**
     * New instances share the default Envelope2 as header. Merge and parse replace it with a fresh
     * instance before writing into it.
     */
    private RecordBundle() {
        header = Envelope2.getDefaultInstance();
    }

    private RecordBundle( byte b) {
    }

    public static RecordBundle newInstance() {
        return new RecordBundle();
    }

    @Override
    public final MessageParser<RecordBundle> getParserForType() {
        return parser;
    }

    /**
     * Lists are created on first write only. Null and empty both mean no entries, and every reader
     * below treats the two alike.
     */
    private void ensureFirstItemsIsMutable() {
        if (firstItems == null) {
            firstItems = new ArrayList<>();
        }
    }

    private int getFirstItemsCount() {
        return firstItems == null ? 0 : firstItems.size();
    }

    /**
     * Returns a read-only view, so callers cannot add entries without going through the ensure
     * method.
     */
    private List<RecordGroup> getFirstItemsList() {
        return firstItems == null ? Collections.emptyList() : Collections.unmodifiableList(firstItems);
    }

    private void ensureSecondItemsIsMutable() {
        if (secondItems == null) {
            secondItems = new ArrayList<>();
        }
    }

    private int getSecondItemsCount() {
        return secondItems == null ? 0 : secondItems.size();
    }

    private List<RecordGroup> getSecondItemsList() {
        return secondItems == null ? Collections.emptyList() : Collections.unmodifiableList(secondItems);
    }

    private void ensureThirdItemsIsMutable() {
        if (thirdItems == null) {
            thirdItems = new ArrayList<>();
        }
    }

    private int getThirdItemsCount() {
        return thirdItems == null ? 0 : thirdItems.size();
    }

    private List<RecordGroup> getThirdItemsList() {
        return thirdItems == null ? Collections.emptyList() : Collections.unmodifiableList(thirdItems);
    }

    private void ensureFourthItemsIsMutable() {
        if (fourthItems == null) {
            fourthItems = new ArrayList<>();
        }
    }

    private int getFourthItemsCount() {
        return fourthItems == null ? 0 : fourthItems.size();
    }

    private List<RecordGroup> getFourthItemsList() {
        return fourthItems == null ? Collections.emptyList() : Collections.unmodifiableList(fourthItems);
    }

    private void ensureFifthItemsIsMutable() {
        if (fifthItems == null) {
            fifthItems = new ArrayList<>();
        }
    }

    private int getFifthItemsCount() {
        return fifthItems == null ? 0 : fifthItems.size();
    }

    private List<RecordGroup> getFifthItemsList() {
        return fifthItems == null ? Collections.emptyList() : Collections.unmodifiableList(fifthItems);
    }

    private void ensureSixthItemsIsMutable() {
        if (sixthItems == null) {
            sixthItems = new ArrayList<>();
        }
    }

    private int getSixthItemsCount() {
        return sixthItems == null ? 0 : sixthItems.size();
    }

    private List<RecordGroup> getSixthItemsList() {
        return sixthItems == null ? Collections.emptyList() : Collections.unmodifiableList(sixthItems);
    }

    private boolean hasHeader() {
        return (presenceBits & 0x00000001) == 0x00000001;
    }

    @Override
    public final boolean isInitialized() {
        // True only when every group in all six lists is initialized and the header, if present,
        // is too. Returns at the first group that fails.
        int i = 0;
        for (int i2 = 0; i2 < getFirstItemsCount(); i2++) {
            if (!firstItems.get(i2).isInitialized()) {
                return false;
            }
        }
        for (int i3 = 0; i3 < getSecondItemsCount(); i3++) {
            if (!secondItems.get(i3).isInitialized()) {
                return false;
            }
        }
        for (int i4 = 0; i4 < getThirdItemsCount(); i4++) {
            if (!thirdItems.get(i4).isInitialized()) {
                return false;
            }
        }
        for (int i5 = 0; i5 < getFourthItemsCount(); i5++) {
            if (!fourthItems.get(i5).isInitialized()) {
                return false;
            }
        }
        for (int i6 = 0; i6 < getFifthItemsCount(); i6++) {
            if (!fifthItems.get(i6).isInitialized()) {
                return false;
            }
        }
        for (int i7 = 0; i7 < getSixthItemsCount(); i7++) {
            if (!sixthItems.get(i7).isInitialized()) {
                return false;
            }
        }
        if (!hasHeader() || header.isInitialized()) {
            i = 1;
        }
        return i != 0;
    }

    private RecordBundle copy() {
        return new RecordBundle().mergeFromRecordBundle(this);
    }

    /**
     * Reached through mergeFromMessage, copy and toBuilder. Each list is appended to its own list
     * in the same order, so entries never move between lists. The header is merged field by field.
     * Merging into itself throws, and merging the default instance changes nothing.
     */
    private RecordBundle mergeFromRecordBundle(RecordBundle recordBundle) {
        if (this == recordBundle) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        }
        assertMutable();
        if (recordBundle != defaultInstance) {
            if (!(recordBundle.firstItems == null || recordBundle.firstItems.isEmpty())) {
                ensureFirstItemsIsMutable();
                MessageLiteBuilderBase.addAll(recordBundle.firstItems, firstItems);
            }
            if (!(recordBundle.secondItems == null || recordBundle.secondItems.isEmpty())) {
                ensureSecondItemsIsMutable();
                MessageLiteBuilderBase.addAll(recordBundle.secondItems, secondItems);
            }
            if (!(recordBundle.thirdItems == null || recordBundle.thirdItems.isEmpty())) {
                ensureThirdItemsIsMutable();
                MessageLiteBuilderBase.addAll(recordBundle.thirdItems, thirdItems);
            }
            if (!(recordBundle.fourthItems == null || recordBundle.fourthItems.isEmpty())) {
                ensureFourthItemsIsMutable();
                MessageLiteBuilderBase.addAll(recordBundle.fourthItems, fourthItems);
            }
            if (!(recordBundle.fifthItems == null || recordBundle.fifthItems.isEmpty())) {
                ensureFifthItemsIsMutable();
                MessageLiteBuilderBase.addAll(recordBundle.fifthItems, fifthItems);
            }
            if (!(recordBundle.sixthItems == null || recordBundle.sixthItems.isEmpty())) {
                ensureSixthItemsIsMutable();
                MessageLiteBuilderBase.addAll(recordBundle.sixthItems, sixthItems);
            }
            if (recordBundle.hasHeader()) {
                // The shared default header must not be merged into, so a fresh instance takes its
                // place first.
                if (header == Envelope2.getDefaultInstance()) {
                    header = Envelope2.newInstance();
                }
                header.merge(recordBundle.header);
                presenceBits |= 0x00000001;
            }
            // Unknown fields from the source are appended after those already held.
            unknownFields = unknownFields.concat(recordBundle.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // Reads until tag 0 or until parseUnknownField reports a stop. Returns false on
        // IOException; unknownFields then keeps its earlier value, and groups already added
        // remain.
        RecordGroup group;

        boolean result = true;
        assertMutable();
        try {
            ByteDataOutput output = ByteData.newOutput();
            CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(output);
            boolean done = false;
            while (!done) {
                // Each tag is (field << 3) | 2. Fields 1 to 6 give 10, 18, 26, 34, 42 and 50, and
                // field 7 gives 58. Any other tag is kept as unknown bytes.
                int tag = codedInputStream.readTag();
                // tags 10..50 = the six group lists, 58 = header
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        assertMutable();
                        ensureFirstItemsIsMutable();
                        group = RecordGroup.newInstance();
                        // Each group is added before it is read, so a failed read leaves a partly
                        // filled group in its list. The same holds for the other five lists.
                        firstItems.add(group);
                        codedInputStream.readMessage(group, extensionRegistryLite);
                        break;
                    case 18:
                        assertMutable();
                        ensureSecondItemsIsMutable();
                        group = RecordGroup.newInstance();
                        secondItems.add(group);
                        codedInputStream.readMessage(group, extensionRegistryLite);
                        break;
                    case 26:
                        assertMutable();
                        ensureThirdItemsIsMutable();
                        group = RecordGroup.newInstance();
                        thirdItems.add(group);
                        codedInputStream.readMessage(group, extensionRegistryLite);
                        break;
                    case 34:
                        assertMutable();
                        ensureFourthItemsIsMutable();
                        group = RecordGroup.newInstance();
                        fourthItems.add(group);
                        codedInputStream.readMessage(group, extensionRegistryLite);
                        break;
                    case 42:
                        assertMutable();
                        ensureFifthItemsIsMutable();
                        group = RecordGroup.newInstance();
                        fifthItems.add(group);
                        codedInputStream.readMessage(group, extensionRegistryLite);
                        break;
                    case 50:
                        assertMutable();
                        ensureSixthItemsIsMutable();
                        group = RecordGroup.newInstance();
                        sixthItems.add(group);
                        codedInputStream.readMessage(group, extensionRegistryLite);
                        break;
                    case 58:
                        if (header == Envelope2.getDefaultInstance()) {
                            header = Envelope2.newInstance();
                        }
                        presenceBits |= 0x00000001;
                        codedInputStream.readMessage(header, extensionRegistryLite);
                        break;
                    default:
                        if (!parseUnknownField(codedInputStream, unknownFieldsOutput, extensionRegistryLite, tag)) {
                            done = true;
                            break;
                        }
                }
            }
            unknownFieldsOutput.flush();
            // The unknown fields collected in this parse are added after the previous unknownFields.
            unknownFields = unknownFields.concat(output.toByteData());
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {

        // Must follow getSerializedSize with no change in between, since the written byte count is
        // checked against cachedSize. Lists are written in field order 1 to 6, then the header as
        // field 7, then the unknown bytes. Order within each list is kept.
        int position = output.getTotalBytesWritten();
        if (firstItems != null) {
            for (int i = 0; i < firstItems.size(); i++) {
                output.writeMessage(1, firstItems.get(i));
            }
        }
        if (secondItems != null) {
            for (int i2 = 0; i2 < secondItems.size(); i2++) {
                output.writeMessage(2, secondItems.get(i2));
            }
        }
        if (thirdItems != null) {
            for (int i3 = 0; i3 < thirdItems.size(); i3++) {
                output.writeMessage(3, thirdItems.get(i3));
            }
        }
        if (fourthItems != null) {
            for (int i4 = 0; i4 < fourthItems.size(); i4++) {
                output.writeMessage(4, fourthItems.get(i4));
            }
        }
        if (fifthItems != null) {
            for (int i5 = 0; i5 < fifthItems.size(); i5++) {
                output.writeMessage(5, fifthItems.get(i5));
            }
        }
        if (sixthItems != null) {
            for (int i6 = 0; i6 < sixthItems.size(); i6++) {
                output.writeMessage(6, sixthItems.get(i6));
            }
        }
        if ((presenceBits & 0x00000001) == 0x00000001) {
            output.writeMessage(7, header);
        }
        output.writeRawBytes(unknownFields);
        int position2 = output.getTotalBytesWritten();
        if (getCachedSize() != position2 - position) {
            throw new RuntimeException("Serialized size doesn't match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    @Override
    public final int getSerializedSize() {
        // Must sum the same fields that writeTo emits. The result is stored in cachedSize for
        // writeTo to check.
        int i = 0;
        if (firstItems != null) {
            int i2 = 0;
            for (int i3 = 0; i3 < firstItems.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(1, firstItems.get(i3));
            }
            // The total for the first list starts the running sum.
            i = i2;
        }
        if (secondItems != null) {
            for (int i4 = 0; i4 < secondItems.size(); i4++) {
                i += CodedOutputStream.computeMessageSize(2, secondItems.get(i4));
            }
        }
        if (thirdItems != null) {
            for (int i5 = 0; i5 < thirdItems.size(); i5++) {
                i += CodedOutputStream.computeMessageSize(3, thirdItems.get(i5));
            }
        }
        if (fourthItems != null) {
            for (int i6 = 0; i6 < fourthItems.size(); i6++) {
                i += CodedOutputStream.computeMessageSize(4, fourthItems.get(i6));
            }
        }
        if (fifthItems != null) {
            for (int i7 = 0; i7 < fifthItems.size(); i7++) {
                i += CodedOutputStream.computeMessageSize(5, fifthItems.get(i7));
            }
        }
        if (sixthItems != null) {
            for (int i8 = 0; i8 < sixthItems.size(); i8++) {
                i += CodedOutputStream.computeMessageSize(6, sixthItems.get(i8));
            }
        }
        if ((presenceBits & 0x00000001) == 0x00000001) {
            i += CodedOutputStream.computeMessageSize(7, header);
        }
        cachedSize = unknownFields.size() + i;
        return cachedSize;
    }

    @Override
    public final boolean equals(Object object) {
        byte b;
        if (object == this) {
            b = 1;
        } else if (!(object instanceof RecordBundle)) {
            b = super.equals(object) ? (byte) 1 : 0;
        } else {
            RecordBundle recordBundle = (RecordBundle) object;
            // Compares the six lists in order, then header presence, then header value. A null
            // list equals an empty one, because both read back as an empty list.
            byte b2 = (getFirstItemsList().equals(recordBundle.getFirstItemsList()) ? 1 : 0) != 0 && getSecondItemsList().equals(recordBundle.getSecondItemsList()) ? (byte) 1 : (byte) 0;
            if (b2 != 0 && getThirdItemsList().equals(recordBundle.getThirdItemsList())) {
                b2 = 1;
            } else {
                b2 = 0;
            }
            if (b2 != 0 && getFourthItemsList().equals(recordBundle.getFourthItemsList())) {
                b2 = 1;
            } else {
                b2 = 0;
            }
            if (b2 != 0 && getFifthItemsList().equals(recordBundle.getFifthItemsList())) {
                b2 = 1;
            } else {
                b2 = 0;
            }
            if (b2 != 0 && getSixthItemsList().equals(recordBundle.getSixthItemsList())) {
                b2 = 1;
            } else {
                b2 = 0;
            }
            byte b3 = (b2 == 0 || hasHeader() != recordBundle.hasHeader()) ? (byte) 0 : (byte) 1;
            if (hasHeader()) {
                if (b3 == 0 || !header.equals(recordBundle.header)) {
                    b3 = 0;
                } else {
                    b3 = 1;
                }
            }
            b = b3 != 0 && unknownFields.equals(recordBundle.unknownFields) ? (byte) 1 : (byte) 0;
        }
        return b != 0;
    }

    @Override
    public final int hashCode() {
        // Starts at 41, and each non-empty list or present header mixes in its field number. With
        // only the first list set: (41*37+1)*53 = 80454, plus the list hash. With only a header
        // set: (41*37+7)*53 = 80772, plus the header hash. Empty lists are skipped, so null and
        // empty hash alike.
        int hash = 41;
        if (getFirstItemsCount() > 0) {
            hash = (hash * 37 + 1) * 53 + getFirstItemsList().hashCode();
        }
        if (getSecondItemsCount() > 0) {
            hash = (hash * 37 + 2) * 53 + getSecondItemsList().hashCode();
        }
        if (getThirdItemsCount() > 0) {
            hash = (hash * 37 + 3) * 53 + getThirdItemsList().hashCode();
        }
        if (getFourthItemsCount() > 0) {
            hash = (hash * 37 + 4) * 53 + getFourthItemsList().hashCode();
        }
        if (getFifthItemsCount() > 0) {
            hash = (hash * 37 + 5) * 53 + getFifthItemsList().hashCode();
        }
        if (getSixthItemsCount() > 0) {
            hash = (hash * 37 + 6) * 53 + getSixthItemsList().hashCode();
        }
        if (hasHeader()) {
            hash = (hash * 37 + 7) * 53 + header.hashCode();
        }
        return (hash * 29 + unknownFields.hashCode());
    }
}
