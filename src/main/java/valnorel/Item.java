/*
 * Message holding a repeated list of KeyValue entries, an optional nested Element and an optional
 * name, with parsing, size computation, writing, equality and hashing. Instances come from the
 * stream-reading constructor (reached through ItemParser) or from a builder through the builder
 * constructor. bitField0 records presence of element (bit 1) and name (bit 2), while entries count
 * as present whenever the list is non-empty. Initialization, serialized size and hash code are
 * each computed once and cached, so they assume the fields no longer change after construction;
 * the only later writes are the lazy String/bytes swaps of name.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Item extends AbstractMessage implements ItemOrBuilder {
    /**
     * Shared parser that creates Items through the stream-reading constructor.
     */
    public static MessageParser<Item> parser = new ItemParser();
    private static volatile MessageDescriptor descriptor = null;
    /**
     * Shared empty instance; PayloadBuilder compares against it by identity to choose between
     * merging and replacing an item.
     */
    private static final Item DEFAULT_INSTANCE = new Item();
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;
    final UnknownFieldSet unknownFields;
    List<KeyValue> entries;
    Element element;
    int bitField0;
    /**
     * Holds either a String or the UnknownFieldSet read from the wire; getNameString and
     * getNameBytes swap one form for the other on demand.
     */
    Object name;

    static {
        // Fields are set here rather than in the private constructor, giving the default instance
        // an empty list, the default Element and an empty name.
        DEFAULT_INSTANCE.initFields();
    }

    Item(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) {
        this(input, extensionRegistry);
    }

    Item(MessageBuilderBase builder, byte b) {
        this(builder);
    }

    @Override
    public final Descriptor newBuilderForType() {
        return newBuilder();
    }

    public final Descriptor newBuilder() {
        return new ItemBuilder();
    }

    @Override
    public final DefaultInstanceType getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    private Item(MessageBuilderBase builder) {
        super((byte) 0);
        this.unknownFields = builder.getUnknownFields();
    }

    private Item() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads tag by tag until tag 0 or until parseUnknownField returns false. A tag is the field
     * number shifted left by 3 plus the wire type, so 10, 18 and 26 are fields 1, 2 and 3 with
     * length-delimited type 2; any other tag goes through parseUnknownField into unknownFields.
     */
    private Item(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Bit 1 tells whether entries has been replaced by a growable list; it lives only for
            // the duration of parsing.
            int mutable_bitField0_ = 0;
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
                            case 10:
                                // initFields left an immutable empty list, so the first entry
                                // allocates an ArrayList.
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.entries = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }
                                this.entries.add(input.readMessage(KeyValue.parser, extensionRegistry));
                                continue;
                            case 18: {
                                ElementBuilder subBuilder = null;
                                // A repeated occurrence of field 2 is merged into the Element read
                                // earlier instead of replacing it.
                                if ((this.bitField0 & 1) == 1) {
                                    subBuilder = this.element.toBuilder();
                                }
                                this.element = input.readMessage(Element.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.element);
                                    this.element = subBuilder.buildPartial();
                                }
                                this.bitField0 |= 1;
                                continue;
                            }
                            case 26: {
                                // The name is kept in its raw form; conversion to String is
                                // deferred to getNameString.
                                UnknownFieldSet value = input.readBytes();
                                this.bitField0 |= 2;
                                this.name = value;
                                continue;
                            }
                            default:
                                if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled Item lets a caller recover the fields read
                        // so far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Runs the same finishing steps as the success path, so the unfinished Item
                    // carried by the exception has a read-only list and its unknown fields.
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.entries = Collections.unmodifiableList(this.entries);
                    }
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
            // Only a list this constructor created is wrapped; the shared empty list from
            // initFields is left as is.
            if ((mutable_bitField0_ & 1) == 1) {
                this.entries = Collections.unmodifiableList(this.entries);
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
    public final MessageParser<Item> getParserForType() {
        return parser;
    }

    private int getEntriesCount() {
        return this.entries.size();
    }

    public final boolean hasElement() {
        return (this.bitField0 & 1) == 1;
    }

    public final Element getElement() {
        return this.element;
    }

    public final boolean hasName() {
        return (this.bitField0 & 2) == 2;
    }

    /**
     * Decodes the raw form as UTF-8 but caches the String only when the bytes are valid UTF-8, so
     * invalid input keeps its original bytes for later serialization.
     */
    private String getNameString() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        UnknownFieldSet bs = (UnknownFieldSet) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    /**
     * Encodes a String name as UTF-8 once and caches the result, which writeTo and
     * getSerializedSize then reuse.
     */
    private UnknownFieldSet getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            UnknownFieldSet b = UnknownFieldSet.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (UnknownFieldSet) ref;
    }

    private void initFields() {
        this.entries = Collections.emptyList();
        this.element = Element.getDefaultInstance();
        this.name = "";
    }

    /**
     * Checks every entry and, when set, the element, then caches the answer; the name never
     * affects it.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        for (int i = 0; i < getEntriesCount(); i++) {
            if (!this.entries.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasElement() && !this.element.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(OutputWriter output) throws IOException {
        // Fills the size cache before any field is written.
        getSerializedSize();
        for (int i = 0; i < this.entries.size(); i++) {
            output.writeMessage(1, this.entries.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(2, this.element);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(3, getNameBytes());
        }
        // Unknown fields are written after the known ones, so they survive a parse followed by a
        // write.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        // Adds the tagged size of each entry, of element and name when set, and of the unknown
        // fields; the total is cached on first use. An Item with no entries, no set fields and no
        // unknown fields gives 0.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.entries.size(); i++) {
            size += OutputWriter.computeMessageSize(1, this.entries.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            size += OutputWriter.computeMessageSize(2, this.element);
        }
        if ((this.bitField0 & 2) == 2) {
            size += OutputWriter.computeBytesSize(3, getNameBytes());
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
        if (!(obj instanceof Item)) {
            return super.equals(obj);
        }
        Item other = (Item) obj;
        // Entry lists compare element by element. element and name must have the same presence on
        // both sides, and their values are compared only when set; names are compared as decoded
        // Strings, so a raw form and a String form of the same text are equal.
        boolean result = this.entries.equals(other.entries);
        result = result && hasElement() == other.hasElement();
        if (hasElement()) {
            result = result && this.element.equals(other.element);
        }
        result = result && hasName() == other.hasName();
        result = result && this.unknownFields.equals(other.unknownFields);
        if (hasName()) {
            return result && getNameString().equals(other.getNameString());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // 0 is treated as not yet computed, so a hash that comes out as 0 is recalculated on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Each present field mixes in its field number before its value; a set name, for example,
        // turns hash into ((hash*37)+3)*53 plus the String hash, so equal values in different
        // fields hash differently.
        int hash = Item.class.hashCode() + 779;
        if (getEntriesCount() > 0) {
            hash = (((hash * 37) + 1) * 53) + this.entries.hashCode();
        }
        if (hasElement()) {
            hash = (((hash * 37) + 2) * 53) + this.element.hashCode();
        }
        if (hasName()) {
            hash = (((hash * 37) + 3) * 53) + getNameString().hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Returns a new builder preloaded with the set fields of prototype.
     */
    public static ItemBuilder newBuilderFrom(Item prototype) {
        return new ItemBuilder().mergeFrom(prototype);
    }

    public final ItemBuilder toBuilder() {
        return new ItemBuilder().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
