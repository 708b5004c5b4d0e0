/*
 * Holds a repeated list of RecordItem messages, an optional Envelope2 header and an optional text
 * value, and converts them to and from the wire format with the same parse, merge, size and write
 * pattern as RecordBundle. The text field holds either a String or a byte array and is converted
 * lazily between the two forms by its accessors. getSerializedSize must run after the last change
 * and before writeTo, which checks its byte count against the cached size.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RecordGroup extends MutableMessageBase implements EditableMessage {
    private static volatile MessageDescriptor descriptorCache = null;
    /**
     * Built without a header; the static block assigns the shared Envelope2 default and marks the
     * instance not mutable before creating the parser from it.
     */
    private static final RecordGroup defaultInstance = new RecordGroup( (byte) 0);
    public static MessageParser<RecordGroup> parser;
    /**
     * Bit 0x1 marks the header as set and bit 0x2 marks the text as set; writeTo,
     * getSerializedSize, equals and hashCode consult these bits rather than the field values.
     */
    private int presenceBits;

    private List<RecordItem> items = null;
    /**
     * Holds either a String or a byte[]. getText and getTextBytes convert between the two forms
     * and may replace the stored form as they do.
     */
    private Object text = TextCodec.EMPTY_BYTES;
    private Envelope2 header;

    static {
        defaultInstance.header = Envelope2.getDefaultInstance();
        defaultInstance.isMutable = false;
        parser = ParserFactory.create(defaultInstance);
    }

    @Override
    public final MutableMessageBase mergeFromMessage(MutableMessageBase message) {
        return mergeFromRecordGroup((RecordGroup) message);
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
        return new RecordGroup();
    }

    /**
     * Points header at the shared Envelope2 default so merge and parse can detect it by identity
     * and replace it before writing.
     */
    private RecordGroup() {
        header = Envelope2.getDefaultInstance();
    }

    private RecordGroup( byte b) {
        // nothing to do
    }

    public static RecordGroup newInstance() {
        return new RecordGroup();
    }

    public static RecordGroup getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final MessageParser<RecordGroup> getParserForType() {
        return parser;
    }

    private void ensureItemsIsMutable() {
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    private int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    private List<RecordItem> getItemsList() {
        return items == null ? Collections.emptyList() : Collections.unmodifiableList(items);
    }

    private boolean hasHeader() {
        return (presenceBits & 0x00000001) == 0x00000001;
    }

    private boolean hasText() {
        return (presenceBits & 0x00000002) == 0x00000002;
    }

    /**
     * Decodes stored bytes as UTF-8 and keeps the resulting String only when the bytes are valid
     * UTF-8. Invalid input therefore stays as the original bytes, and getTextBytes returns those
     * bytes unchanged.
     */
    private String getText() {
        Object obj = text;
        if (obj instanceof String) {
            return (String) obj;
        } else {
            byte[] byteArray = (byte[]) obj;
            String string = TextCodec.toUtf8String(byteArray);
            if (TextCodec.isValidUtf8(byteArray)) {
                text = string;
            }
            return string;
        }
    }

    /**
     * Encodes a stored String and keeps the bytes in its place, so the getSerializedSize and
     * writeTo calls that follow reuse one array.
     */
    private byte[] getTextBytes() {
        Object obj = text;
        if (obj instanceof String) {
            byte[] bytes = TextCodec.toUtf8Bytes((String) obj);
            text = bytes;
            return bytes;
        } else {
            return (byte[]) obj;
        }
    }

    /**
     * Text plays no part in the result; only the items and a present header are checked.
     */
    @Override
    public final boolean isInitialized() {
        for (int i = 0; i < getItemsCount(); i++) {
            if (!items.get(i).isInitialized()) {
                return false;
            }
        }
        return !hasHeader() || header.isInitialized();
    }

    private RecordGroup copy() {
        return new RecordGroup().mergeFromRecordGroup(this);
    }

    /**
     * Unlike RecordBundle's merge, this one is public. It appends items, merges a present header
     * into a fresh object that replaces the shared default, and overwrites the text when the other
     * message has it set, so for text the last merge wins.
     */
    public final RecordGroup mergeFromRecordGroup(RecordGroup recordGroup) {
        if (this == recordGroup) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        }
        assertMutable();
        if (recordGroup != defaultInstance) {
            if (!(recordGroup.items == null || recordGroup.items.isEmpty())) {
                ensureItemsIsMutable();
                MessageLiteBuilderBase.addAll(recordGroup.items, items);
            }
            if (recordGroup.hasHeader()) {
                if (header == Envelope2.getDefaultInstance()) {
                    header = Envelope2.newInstance();
                }
                header.merge(recordGroup.header);
                presenceBits |= 0x00000001;
            }
            if (recordGroup.hasText()) {
                presenceBits |= 0x00000002;
                if (recordGroup.text instanceof String) {
                    text = recordGroup.text;
                } else {
                    // The byte array is copied so the two messages never share a mutable array; a
                    // String is immutable and is shared as is.
                    text = Arrays.copyOf((byte[]) recordGroup.text, ((byte[]) recordGroup.text).length);
                }
            }
            unknownFields = unknownFields.concat(recordGroup.unknownFields);
        }
        return this;
    }

    /**
     * Same loop as RecordBundle.mergeFrom, with field 1 at tag 10, field 2 at tag 18 and field 3
     * at tag 26. Items and the header are read in place. Text is taken as raw bytes and left
     * undecoded until getText, and a repeated text tag replaces the earlier value.
     */
    @Override
    public final boolean mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        RecordItem recordItem;
        boolean result = true;
        assertMutable();
        try {
            ByteDataOutput output = ByteData.newOutput();
            CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(output);
            boolean done = false;
            while (!done) {
                int tag = codedInputStream.readTag();
                // tags: 10 = items, 18 = header, 26 = text
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        assertMutable();
                        ensureItemsIsMutable();
                        recordItem = RecordItem.newInstance();
                        items.add(recordItem);
                        codedInputStream.readMessage(recordItem, extensionRegistryLite);
                        break;
                    case 18:
                        if (header == Envelope2.getDefaultInstance()) {
                            header = Envelope2.newInstance();
                        }
                        presenceBits |= 0x00000001;
                        codedInputStream.readMessage(header, extensionRegistryLite);
                        break;
                    case 26:
                        presenceBits |= 0x00000002;
                        text = codedInputStream.readByteArray();
                        break;
                    default:
                        if (!parseUnknownField(codedInputStream, unknownFieldsOutput, extensionRegistryLite, tag)) {
                            done = true;
                            break;
                        }
                }
            }
            unknownFieldsOutput.flush();
            // The unknown fields collected in this parse are appended to whatever unknownFields
            // held before.
            unknownFields = unknownFields.concat(output.toByteData());
            return result;
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    /**
     * Writes items as field 1, the header as field 2, the text as field 3, then the unknown bytes.
     * getTextBytes may convert a String text to bytes here; the array cached by getSerializedSize
     * is reused when that ran first.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        int startPosition = output.getTotalBytesWritten();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(1, items.get(i));
            }
        }
        if ((presenceBits & 0x00000001) == 0x00000001) {
            output.writeMessage(2, header);
        }
        if ((presenceBits & 0x00000002) == 0x00000002) {
            output.writeByteArray(3, getTextBytes());
        }
        output.writeRawBytes(unknownFields);
        int endPosition = output.getTotalBytesWritten();
        if (getCachedSize() != endPosition - startPosition) {
            throw new RuntimeException("Serialized size doesn't match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    /**
     * Counts the same fields as writeTo. It goes through getTextBytes, so a String text is encoded
     * once here and cached for the write.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, items.get(i));
            }
        }
        if ((presenceBits & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeMessageSize(2, header);
        }
        if ((presenceBits & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeByteArraySize(3, getTextBytes());
        }
        cachedSize = unknownFields.size() + size;
        return cachedSize;
    }

    /**
     * Text is compared through getText, so a String on one side and its valid UTF-8 bytes on the
     * other still compare equal; the call may also cache the decoded String on either message.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof RecordGroup)) {
            return super.equals(object);
        }
        RecordGroup recordGroup = (RecordGroup) object;
        boolean result = getItemsList().equals(recordGroup.getItemsList()) && hasHeader() == recordGroup.hasHeader();
        if (hasHeader()) {
            result = result && header.equals(recordGroup.header);
        }
        result = result && hasText() == recordGroup.hasText();
        if (hasText()) {
            result = result && getText().equals(recordGroup.getText());
        }
        return result && unknownFields.equals(recordGroup.unknownFields);
    }

    /**
     * Uses the same folding as RecordBundle with field numbers 1 to 3. Text is hashed through its
     * String form so the hash agrees with equals whichever form is stored.
     */
    @Override
    public final int hashCode() {
        int hash = 41;
        if (getItemsCount() > 0) {
            hash = (getItemsList().hashCode() +
                    (hash * 37 + 1) * 53);
        }
        if (hasHeader()) {
            hash = (hash * 37 + 2) * 53 + header.hashCode();
        }
        if (hasText()) {
            hash = ((hash * 37 + 3) * 53 + getText().hashCode());
        }
        return (hash * 29 + unknownFields.hashCode());
    }
}
