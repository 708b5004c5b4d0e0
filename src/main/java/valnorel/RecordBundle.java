/*
 * Holds six repeated lists of RecordGroup messages and an optional Envelope2 header, and converts
 * them to and from the protobuf-style wire format through CodedInputStream and CodedOutputStream.
 * mergeFrom parses tags into the lists and the header. mergeFromRecordBundle appends another
 * instance's contents. getSerializedSize and writeTo emit the same fields in field-number order 1
 * to 7, followed by any retained unknown bytes. writeTo checks its output length against the size
 * cached by the last getSerializedSize call, so that call must come first and the message must not
 * change in between. A shared default instance, marked not mutable, stands for the empty message
 * and is the template for the static parser.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBundle extends MutableMessageBase implements EditableMessage {
    private static volatile MessageDescriptor descriptorCache = null;
    /**
     * Built with the byte constructor, which leaves header unassigned; the static block below
     * fills in header and clears isMutable before the parser is created from this instance.
     */
    private static final RecordBundle defaultInstance = new RecordBundle( (byte) 0);
    /**
     * Created once in the static block from defaultInstance; getParserForType hands out this same
     * object to every caller.
     */
    public static MessageParser<RecordBundle> parser;
    /**
     * Bit 0x1 records that header was set by parsing or merging. The header object alone cannot
     * tell, since it may still be the shared Envelope2 default.
     */
    private int presenceBits;

    /**
     * Each of the six lists stays null until its first entry arrives, and every reader in this
     * class treats null the same as empty.
     */
    private List<RecordGroup> firstItems = null;
    private List<RecordGroup> secondItems = null;
    private List<RecordGroup> thirdItems = null;
    private List<RecordGroup> fourthItems = null;
    private List<RecordGroup> fifthItems = null;
    private List<RecordGroup> sixthItems = null;
    /**
     * Starts as the shared Envelope2 default instance and is replaced by a fresh instance,
     * detected by identity, before anything is merged or read into it.
     */
    private Envelope2 header;

    static {
        defaultInstance.header = Envelope2.getDefaultInstance();
        // The shared instance is marked not mutable before it is handed to ParserFactory.
        defaultInstance.isMutable = false;
        parser = ParserFactory.create(defaultInstance);
    }

    @Override
    public final MutableMessageBase mergeFromMessage(MutableMessageBase message) {
        return mergeFromRecordBundle((RecordBundle) message);
    }

    @Override
    public final Object clone() {
        // clone and toBuilder both return a new instance filled by merging this one into an empty
        // message.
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
     * Unlike the byte constructor, this one points header at the shared Envelope2 default, so
     * merge and parse can recognise it by identity and swap it out.
     */
    private RecordBundle() {
        header = Envelope2.getDefaultInstance();
    }

    /**
     * Called only to build defaultInstance; header is assigned afterwards in the static block.
     */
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
     * Lazily creates the backing list; the same pattern repeats for each of the six lists below.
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
     * Returns an unmodifiable view, or an empty list when the field is null, so equals treats a
     * null list and an empty list as equal.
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

    /**
     * Returns false at the first group in any list that reports itself uninitialized. The header
     * is checked only when its presence bit is set, so an absent header never makes the message
     * uninitialized.
     */
    @Override
    public final boolean isInitialized() {
        for (int i = 0; i < getFirstItemsCount(); i++) {
            if (!firstItems.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < getSecondItemsCount(); i++) {
            if (!secondItems.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < getThirdItemsCount(); i++) {
            if (!thirdItems.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < getFourthItemsCount(); i++) {
            if (!fourthItems.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < getFifthItemsCount(); i++) {
            if (!fifthItems.get(i).isInitialized()) {
                return false;
            }
        }
        for (int i = 0; i < getSixthItemsCount(); i++) {
            if (!sixthItems.get(i).isInitialized()) {
                return false;
            }
        }
        return !hasHeader() || header.isInitialized();
    }

    private RecordBundle copy() {
        return new RecordBundle().mergeFromRecordBundle(this);
    }

    /**
     * Appends each non-empty list of the other message onto this one, merges its header field by
     * field when it has one, and concatenates its unknown bytes. Merging the default instance
     * changes nothing, and merging a message into itself throws before anything is touched.
     */
    private RecordBundle mergeFromRecordBundle(RecordBundle recordBundle) {
        if (this == recordBundle) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        }
        assertMutable();
        if (recordBundle != defaultInstance) {
            // A list is created only when the source has entries, so merging an empty or null list
            // never turns this message's null list into an empty one.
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
                // The shared default is replaced by a new instance before merging, so the shared
                // object is never written into.
                if (header == Envelope2.getDefaultInstance()) {
                    header = Envelope2.newInstance();
                }
                header.merge(recordBundle.header);
                presenceBits |= 0x00000001;
            }
            // The other message's unknown bytes are placed after this message's own, keeping their
            // arrival order.
            unknownFields = unknownFields.concat(recordBundle.unknownFields);
        }
        return this;
    }

    /**
     * Reads tags until tag 0, or until parseUnknownField declines one, filling the lists and the
     * header. Unrecognised fields are copied into a side buffer and appended to unknownFields only
     * after the loop ends. An IOException makes the method return false. Because each new group is
     * added to its list before readMessage fills it, a failure mid-message leaves that partly read
     * group in the list, while the bytes buffered for unknown fields are dropped.
     */
    @Override
    public final boolean mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        RecordGroup group;

        boolean result = true;
        assertMutable();
        try {
            ByteDataOutput output = ByteData.newOutput();
            CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(output);
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left by three, with wire type 2
                // (length-delimited) in the low bits. So 10 is field 1 (1 × 8 + 2) and 58 is field
                // 7 (7 × 8 + 2), matching the field numbers writeTo uses.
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
                    // A second header tag reads into the object already held, because the default
                    // is swapped out only the first time.
                    case 58:
                        if (header == Envelope2.getDefaultInstance()) {
                            header = Envelope2.newInstance();
                        }
                        presenceBits |= 0x00000001;
                        codedInputStream.readMessage(header, extensionRegistryLite);
                        break;
                    default:
                        // A true result means the field was copied into unknownFieldsOutput and
                        // the loop goes on; false ends parsing without an error.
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

    /**
     * Writes each list in field order 1 to 6, one length-delimited message per group, then the
     * header as field 7 if its bit is set, then the raw unknown bytes. The byte count written is
     * compared with getCachedSize. If getSerializedSize did not run after the last change, a
     * RuntimeException is thrown, but only after the bytes have already gone to the stream.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {

        int startPosition = output.getTotalBytesWritten();
        if (firstItems != null) {
            for (int i = 0; i < firstItems.size(); i++) {
                output.writeMessage(1, firstItems.get(i));
            }
        }
        if (secondItems != null) {
            for (int i = 0; i < secondItems.size(); i++) {
                output.writeMessage(2, secondItems.get(i));
            }
        }
        if (thirdItems != null) {
            for (int i = 0; i < thirdItems.size(); i++) {
                output.writeMessage(3, thirdItems.get(i));
            }
        }
        if (fourthItems != null) {
            for (int i = 0; i < fourthItems.size(); i++) {
                output.writeMessage(4, fourthItems.get(i));
            }
        }
        if (fifthItems != null) {
            for (int i = 0; i < fifthItems.size(); i++) {
                output.writeMessage(5, fifthItems.get(i));
            }
        }
        if (sixthItems != null) {
            for (int i = 0; i < sixthItems.size(); i++) {
                output.writeMessage(6, sixthItems.get(i));
            }
        }
        if ((presenceBits & 0x00000001) == 0x00000001) {
            output.writeMessage(7, header);
        }
        output.writeRawBytes(unknownFields);
        int endPosition = output.getTotalBytesWritten();
        if (getCachedSize() != endPosition - startPosition) {
            throw new RuntimeException("Serialized size doesn't match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    /**
     * Sums the encoded size of every group and the present header, exactly as writeTo will write
     * them, and adds the unknown bytes. The total is stored in cachedSize, which writeTo checks
     * against.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (firstItems != null) {
            for (int i = 0; i < firstItems.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, firstItems.get(i));
            }
        }
        if (secondItems != null) {
            for (int i = 0; i < secondItems.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, secondItems.get(i));
            }
        }
        if (thirdItems != null) {
            for (int i = 0; i < thirdItems.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, thirdItems.get(i));
            }
        }
        if (fourthItems != null) {
            for (int i = 0; i < fourthItems.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, fourthItems.get(i));
            }
        }
        if (fifthItems != null) {
            for (int i = 0; i < fifthItems.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, fifthItems.get(i));
            }
        }
        if (sixthItems != null) {
            for (int i = 0; i < sixthItems.size(); i++) {
                size += CodedOutputStream.computeMessageSize(6, sixthItems.get(i));
            }
        }
        if ((presenceBits & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeMessageSize(7, header);
        }
        cachedSize = unknownFields.size() + size;
        return cachedSize;
    }

    /**
     * Compares the six lists in order, then header presence, then the header itself only when it
     * is present, then the unknown bytes. When neither side has the header bit set, differing
     * header objects do not matter.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof RecordBundle)) {
            // Objects of any other type are left to the base class comparison.
            return super.equals(object);
        }
        RecordBundle recordBundle = (RecordBundle) object;
        boolean result = getFirstItemsList().equals(recordBundle.getFirstItemsList())
                && getSecondItemsList().equals(recordBundle.getSecondItemsList());
        result = result && getThirdItemsList().equals(recordBundle.getThirdItemsList());
        result = result && getFourthItemsList().equals(recordBundle.getFourthItemsList());
        result = result && getFifthItemsList().equals(recordBundle.getFifthItemsList());
        result = result && getSixthItemsList().equals(recordBundle.getSixthItemsList());
        result = result && hasHeader() == recordBundle.hasHeader();
        if (hasHeader()) {
            result = result && header.equals(recordBundle.header);
        }
        return result && unknownFields.equals(recordBundle.unknownFields);
    }

    /**
     * Mixes in only non-empty lists and a present header, matching equals, which treats null and
     * empty lists alike. Each present field folds in as (hash × 37 + fieldNumber) × 53 + its own
     * hash, with int overflow wrapping. For example, with only the first list present this gives
     * (41 × 37 + 1) × 53 = 80454 plus the list hash, before the final × 29 plus the unknown-field
     * hash.
     */
    @Override
    public final int hashCode() {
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
