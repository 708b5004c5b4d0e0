/*
 * A protocol-buffer message parsed straight from a stream by its private constructor, which fills
 * the attributes, the item list and the unknown bytes. PARSER is the entry point to that
 * constructor; the other constructor only builds the empty default. Size, writing, equality and
 * hashing all walk the fields in the same order: attributes when present, then items, then unknown
 * bytes. So getSerializedSize always equals what writeTo emits.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message with optional attributes (field 1, bit 1 of bitField0) and repeated items
 * (field 2). Unknown fields are kept as raw bytes.
 */
public final class Record extends AbstractMessage implements RecordOrBuilder {
    private static final Record DEFAULT_INSTANCE = new Record(null, (byte) 0);
    public static final MessageParser<Record> PARSER = new AbstractParser<Record>() {
        @Override
        public Record parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Record(input, extensionRegistry);
        }
    };
    /**
     * Bit 1 is set once attributes has been read; while it is clear, attributes holds the default
     * instance.
     */
    int bitField0;
    Attributes attributes = Attributes.getDefaultInstance();
    /**
     * Starts as the shared empty list, which cannot be added to, and is swapped for an ArrayList
     * at the first item.
     */
    List<Item> items = Collections.emptyList();
    final ByteString unknownFields;

    Record(MessageBuilderBase builder, byte b) {
        // Takes only the unknown fields from the builder, so attributes and items keep their
        // defaults. A null builder makes the empty default instance.
        this.unknownFields = builder == null ? ByteString.EMPTY : builder.getUnknownFields();
    }

    /**
     * Reads tags until the end of input; a repeated attributes field merges into the earlier one.
     */
    private Record(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ByteCollector bytes = ByteString.newOutput();
        CodedOutputStream unknown = CodedOutputStream.newInstance(bytes);
        try {
            boolean done = false;
            while(!done) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2 = 10); tag
                    // 18 is field 2 in the same way (2 << 3 | 2 = 18).
                    case 10:
                        Attributes value = input.readMessage(Attributes.PARSER, extensionRegistry);
                        this.attributes = hasAttributes()
                                ? Attributes.newBuilder(this.attributes).mergeFrom(value).buildPartial() : value;
                        this.bitField0 |= 1;
                        break;
                    case 18:
                        if(this.items.isEmpty()) {
                            this.items = new ArrayList<Item>();
                        }
                        this.items.add(input.readMessage(Item.parser, extensionRegistry));
                        break;
                    default:
                        // Other tags are copied into the unknown-field bytes; a false return, as
                        // on an end-group tag, ends the message.
                        done = !parseUnknownField(input, unknown, extensionRegistry, tag);
                        break;
                }
            }
            unknown.flush();
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read record to the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidMessageException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so the unfinished message attached to an error still has a
            // read-only list and the unknown bytes read so far.
            this.items = Collections.unmodifiableList(this.items);
            this.unknownFields = bytes.toByteString();
        }
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordBuilder newBuilderFrom(Record prototype) {
        return RecordBuilder.create().mergeFrom(prototype);
    }

    public final RecordBuilder toRecordBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public final MessageParser<Record> getParserForType() {
        return PARSER;
    }

    public final boolean hasAttributes() {
        return (this.bitField0 & 1) == 1;
    }

    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final boolean isInitialized() {
        // Absent attributes are never checked, but every nested message that is present must be
        // initialized.
        if(hasAttributes() && !this.attributes.isInitialized()) {
            return false;
        }
        for(Item item : this.items) {
            if(!item.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if(hasAttributes()) {
            output.writeMessage(1, this.attributes);
        }
        for(Item item : this.items) {
            output.writeMessage(2, item);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = hasAttributes() ? CodedOutputStream.computeMessageSize(1, this.attributes) : 0;
        for(Item item : this.items) {
            size += CodedOutputStream.computeMessageSize(2, item);
        }
        return size + this.unknownFields.size();
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof Record)) {
            return false;
        }
        Record other = (Record) obj;
        // Attributes are compared only when both records have them, and items are compared in
        // order.
        return hasAttributes() == other.hasAttributes() && (!hasAttributes() || this.attributes.equals(other.attributes))
                && this.items.equals(other.items) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        // Field numbers 1 and 2 are mixed in only for fields that are set, so records that equals
        // treats as equal also hash alike.
        int hash = Record.class.hashCode() + 779;
        if(hasAttributes()) {
            hash = (hash * 37 + 1) * 53 + this.attributes.hashCode();
        }
        if(!this.items.isEmpty()) {
            hash = (hash * 37 + 2) * 53 + this.items.hashCode();
        }
        return hash * 29 + this.unknownFields.hashCode();
    }
}
