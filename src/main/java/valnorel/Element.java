/*
 * Holds one immutable tree-shaped record: scalar fields with presence bits, three string fields,
 * one repeated enum list and four repeated lists of child Element records, plus extension values
 * and raw unknown bytes. Instances come from ElementBuilder or from PARSER, whose ElementParser
 * calls the reading constructor. That constructor reads tagged fields until tag 0 or a tag that
 * mergeFieldFrom rejects, then freezes every list it allocated. writeTo and computeSerializedSize
 * walk the same fields behind the same bitField0 bits. isInitialized, computeSerializedSize and
 * hashCode each cache their first result in a field, which assumes the field values do not change
 * after construction.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The two package-private constructors that take an extra byte are the only ways in from outside
 * this class. extensionValues, mergeFieldFrom and cachedHashCode are not declared here and come
 * from ExtendableImmutableMessage.
 */
public final class Element extends ExtendableImmutableMessage<Element> implements ElementOrBuilder {
    /**
     * Used only to build DEFAULT_INSTANCE. Its fields stay null until the static block calls
     * initFields(), and bitField0 stays 0, so every has method returns false on that instance.
     */
    private Element() {
        // -1 in both memo fields means not yet computed. isInitialized() stores 0 or 1, and
        // computeSerializedSize() stores the byte count.
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = LiteralByteString.EMPTY;
    }
    
    /**
     * Takes the field values set by the builder's own constructor.
     */
    private Element(final ExtendableBuilder<Element, ?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // The builder's unknown bytes are kept as one value and go unchanged into size, equality,
        // hashing and output.
        this.unknownFields = builder.getUnknownBytes();
    }
    
    public static Element getDefaultInstance() {
        return Element.DEFAULT_INSTANCE;
    }
    
    public static ElementBuilder newBuilder() {
        return ElementBuilder.create();
    }
    
    public static ElementBuilder newBuilder(final Element prototype) {
        // Starts from an empty builder and merges prototype into it, so the builder starts with
        // prototype's present fields.
        return ElementBuilder.create().mergeFrom(prototype);
    }
    
    /**
     * Same result as newBuilder(this): a new builder preloaded with this record's values.
     */
    public final ElementBuilder toBuilder() {
        return ElementBuilder.create().mergeFrom(this);
    }
    
    @Override
    public final MessageBuilder toMessageBuilder() {
        // Hands out the typed builder through the generic MessageBuilder interface, so it carries
        // a copy of this record's values.
        return toBuilder();
    }
    
    @Override
    public final MessageBuilder newMessageBuilder() {
        // Returns an empty builder, unlike toMessageBuilder(), which copies this record's values.
        return ElementBuilder.create();
    }
    
    @Override
    public final MessageType getDefaultForType() {
        return Element.DEFAULT_INSTANCE;
    }
    
    /**
     * Each tag is the field number times 8 plus a wire type, matching the numbers writeTo uses.
     * For example, 8 is field 1 as a varint, 18 is field 2 length-delimited, 82 is field 10 packed
     * and 96 is field 12 as a varint.
     */
    private Element(final WireReader input, final ExtensionRegistryImpl extensionRegistry) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        try {
            // Defaults go in first, so a field missing from the input keeps its default while its
            // presence bit stays clear.
            this.initFields();
            // Marks which lists this constructor has swapped for a fresh ArrayList. Without the
            // swap, the first add() would hit the unmodifiable empty list from initFields() and
            // throw. Only the finally block reads these bits afterwards.
            int mutable_bitField0 = 0;
            // Enum numbers with no constant are re-encoded here, and the same writer goes to
            // mergeFieldFrom. Everything written ends up in unknownFields.
            final ByteCollector unknownFieldsCodedBuilder = LiteralByteString.newOutput();
            final WireWriter unknownFieldsCodedOutput =
                    WireWriter.newInstance(unknownFieldsCodedBuilder);
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 8: {
                            // If the number has no ValueType, the tag and value are kept as
                            // unknown bytes, kind keeps its default and hasKind() stays false.
                            final int rawValue = input.readEnum();
                            final ValueType value = ValueType.forNumber(rawValue);
                            if (value == null) {
                                unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                                unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                                break;
                            }
                            this.bitField0 |= 0x1;
                            this.kind = value;
                            break;
                        }
                        case 18: {
                            // The name is stored as raw bytes; getString() decodes it on first
                            // read.
                            final LiteralByteString bs = input.readBytes();
                            this.bitField0 |= 0x2;
                            this.name = bs;
                            break;
                        }
                        case 26: {
                            // The first occurrence allocates the list, and later tag-26 entries
                            // append, so children keep their wire order.
                            if ((mutable_bitField0 & 0x4) != 0x4) {
                                this.nested = new ArrayList<Element>();
                                mutable_bitField0 |= 0x4;
                            }
                            // The child is parsed with the same PARSER and registry, so nested
                            // records recurse through this constructor.
                            this.nested.add(input.readMessage(Element.PARSER, extensionRegistry));
                            break;
                        }
                        case 34: {
                            if ((mutable_bitField0 & 0x8) != 0x8) {
                                this.extensions = new ArrayList<Element>();
                                mutable_bitField0 |= 0x8;
                            }
                            this.extensions.add(input.readMessage(Element.PARSER, extensionRegistry));
                            break;
                        }
                        case 42: {
                            if ((mutable_bitField0 & 0x10) != 0x10) {
                                this.declarations = new ArrayList<Element>();
                                mutable_bitField0 |= 0x10;
                            }
                            this.declarations.add(input.readMessage(Element.PARSER, extensionRegistry));
                            break;
                        }
                        case 50: {
                            final LiteralByteString bs = input.readBytes();
                            this.bitField0 |= 0x4;
                            this.label = bs;
                            break;
                        }
                        case 58: {
                            final LiteralByteString bs = input.readBytes();
                            this.bitField0 |= 0x8;
                            this.alias = bs;
                            break;
                        }
                        case 64: {
                            this.bitField0 |= 0x10;
                            // A later tag 64 overwrites the earlier count; the same holds for
                            // every single-valued field.
                            this.count = input.readInt64();
                            break;
                        }
                        case 72: {
                            this.bitField0 |= 0x40;
                            this.enabled = input.readBool();
                            break;
                        }
                        case 80: {
                            final int rawValue = input.readEnum();
                            final ElementType value = ElementType.forNumber(rawValue);
                            if (value == null) {
                                unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                                unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                                break;
                            }
                            // Only known ElementType values enter types. Unknown ones are kept as
                            // unknown bytes under tag 80.
                            if ((mutable_bitField0 & 0x400) != 0x400) {
                                this.types = new ArrayList<ElementType>();
                                mutable_bitField0 |= 0x400;
                            }
                            this.types.add(value);
                            break;
                        }
                        case 82: {
                            // Packed encoding of the repeated enum field 10.
                            final int length = input.readRawVarint32();
                            // oldLimit has to be given back to popLimit() after the loop, even when
                            // some values in the run had no ElementType.
                            final int oldLimit = input.pushLimit(length);
                            // Reads values until the pushed limit is used up. For example, a
                            // length of 3 holding three values below 128 yields three one-byte
                            // enums.
                            while (input.getBytesUntilLimit() > 0) {
                                final int rawValue = input.readEnum();
                                final ElementType value = ElementType.forNumber(rawValue);
                                if (value == null) {
                                    // Unknown values from a packed run are re-encoded one by one
                                    // in unpacked form with tag 80, not as a packed run.
                                    unknownFieldsCodedOutput.writeUInt32NoTag(80);
                                    unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                                }
                                else {
                                    if ((mutable_bitField0 & 0x400) != 0x400) {
                                        this.types = new ArrayList<ElementType>();
                                        mutable_bitField0 |= 0x400;
                                    }
                                    this.types.add(value);
                                }
                            }
                            input.popLimit(oldLimit);
                            break;
                        }
                        case 90: {
                            // reserved uses mutable bit 0x200 and types uses 0x400. These bits
                            // only need to differ from one another within mutable_bitField0.
                            if ((mutable_bitField0 & 0x200) != 0x200) {
                                this.reserved = new ArrayList<Element>();
                                mutable_bitField0 |= 0x200;
                            }
                            this.reserved.add(input.readMessage(Element.PARSER, extensionRegistry));
                            break;
                        }
                        case 96: {
                            // Field 12 maps to presence bit 0x20, while enabled (field 9) uses
                            // 0x40, so bit order does not follow field order.
                            this.bitField0 |= 0x20;
                            this.required = input.readBool();
                            break;
                        }
                        default: {
                            // Tags not handled above go to the inherited mergeFieldFrom(...). If it
                            // returns false, parsing stops as it would at tag 0.
                            if (mergeFieldFrom(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                continue;
                            }
                            // Reached when mergeFieldFrom returns false, so the fields already
                            // read are kept and the loop ends.
                            done = true;
                            break;
                        }
                    }
                }
            }
            catch (InvalidMessageException e) {
                // The finally block runs before this exception leaves the constructor, so the
                // record handed over already has frozen lists and unknownFields set.
                throw e.withUnfinishedMessage(this);
            }
            catch (IOException e) {
                // IOException is reported as InvalidMessageException, so callers see one failure
                // type for read errors.
                throw new InvalidMessageException(e.getMessage()).withUnfinishedMessage(this);
            }
            finally {
                // Freezes only the lists this constructor allocated. Untouched lists still hold
                // the immutable empty list from initFields().
                if ((mutable_bitField0 & 0x4) == 0x4) {
                    this.nested = Collections.unmodifiableList(this.nested);
                }
                if ((mutable_bitField0 & 0x8) == 0x8) {
                    this.extensions = Collections.unmodifiableList(this.extensions);
                }
                if ((mutable_bitField0 & 0x10) == 0x10) {
                    this.declarations = Collections.unmodifiableList(this.declarations);
                }
                if ((mutable_bitField0 & 0x400) == 0x400) {
                    this.types = Collections.unmodifiableList(this.types);
                }
                if ((mutable_bitField0 & 0x200) == 0x200) {
                    this.reserved = Collections.unmodifiableList(this.reserved);
                }
                // A flush() failure is ignored, and the inner finally assigns the final
                // unknownFields whether or not flush() throws.
                try {
                    unknownFieldsCodedOutput.flush();
                }
                catch (IOException ex) {}
                finally {
                    this.unknownFields = unknownFieldsCodedBuilder.toByteString();
                }
                // Runs on every path out of the read loop, including failures, after the lists are
                // frozen.
                this.extensionValues.makeImmutable();
            }
        }
        catch (Throwable t) {
            // Passes any throwable on unchanged, including the InvalidMessageException raised
            // above.
            throw rethrow(t);
        }
    }
    
    @Override
    public final WireParser<Element> getParser() {
        return Element.PARSER;
    }
    
    public final boolean hasKind() {
        return (this.bitField0 & 0x1) == 0x1;
    }
    
    /**
     * Returns the ValueType.STRING default from initFields() when the field was never read, so
     * check hasKind() to tell an explicit STRING from an absent one.
     */
    public final ValueType getKind() {
        return this.kind;
    }
    
    public final boolean hasName() {
        return (this.bitField0 & 0x2) == 0x2;
    }
    
    /**
     * Returns the name field, or the empty string from initFields() when it is unset.
     */
    public final String getString() {
        final Object ref = this.name;
        String s;
        if (ref instanceof String) {
            s = (String)ref;
        }
        else {
            final LiteralByteString bs = (LiteralByteString)ref;
            s = bs.toStringUtf8();
            // The decoded String replaces the bytes only when isValidUtf8() holds. Otherwise it is
            // decoded again on every call.
            if (bs.isValidUtf8()) {
                this.name = s;
            }
        }
        return s;
    }
    
    /**
     * Does the reverse of getString(): a String is encoded to UTF-8 once and the bytes replace it.
     * The field therefore holds whichever form was last asked for. writeTo and
     * computeSerializedSize read names through this method.
     */
    private LiteralByteString getNameBytes() {
        final Object ref = this.name;
        LiteralByteString b;
        if (ref instanceof String) {
            b = LiteralByteString.copyFromUtf8((String)ref);
            this.name = b;
        }
        else {
            b = (LiteralByteString)ref;
        }
        return b;
    }
    
    /**
     * Returns the stored list itself, not a copy. After parsing it is either an unmodifiable
     * wrapper or the shared empty list.
     */
    public final List<Element> getNestedList() {
        return this.nested;
    }
    
    public final int getNestedCount() {
        return this.nested.size();
    }
    
    public final int getExtensionsCount() {
        return this.extensions.size();
    }
    
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getExtensionsCount() - 1, as
     * List.get does.
     */
    public final Element getExtensions(final int index) {
        return this.extensions.get(index);
    }
    
    public final int getDeclarationsCount() {
        return this.declarations.size();
    }
    
    public final Element getDeclarations(final int index) {
        return this.declarations.get(index);
    }
    
    public final boolean hasLabel() {
        return (this.bitField0 & 0x4) == 0x4;
    }
    
    /**
     * Decodes label lazily in the same way getString() decodes name.
     */
    private String getLabel() {
        final Object ref = this.label;
        String s;
        if (ref instanceof String) {
            s = (String)ref;
        }
        else {
            final LiteralByteString bs = (LiteralByteString)ref;
            s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.label = s;
            }
        }
        return s;
    }
    
    /**
     * Caches label's UTF-8 bytes in the same way getNameBytes() does for name.
     */
    private LiteralByteString getLabelBytes() {
        final Object ref = this.label;
        LiteralByteString b;
        if (ref instanceof String) {
            b = LiteralByteString.copyFromUtf8((String)ref);
            this.label = b;
        }
        else {
            b = (LiteralByteString)ref;
        }
        return b;
    }
    
    public final boolean hasAlias() {
        return (this.bitField0 & 0x8) == 0x8;
    }
    
    /**
     * Decodes alias lazily in the same way getString() decodes name.
     */
    private String getAlias() {
        final Object ref = this.alias;
        String s;
        if (ref instanceof String) {
            s = (String)ref;
        }
        else {
            final LiteralByteString bs = (LiteralByteString)ref;
            s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.alias = s;
            }
        }
        return s;
    }
    
    /**
     * Caches alias's UTF-8 bytes in the same way getNameBytes() does for name.
     */
    private LiteralByteString getAliasBytes() {
        final Object ref = this.alias;
        LiteralByteString b;
        if (ref instanceof String) {
            b = LiteralByteString.copyFromUtf8((String)ref);
            this.alias = b;
        }
        else {
            b = (LiteralByteString)ref;
        }
        return b;
    }
    
    public final boolean hasCount() {
        return (this.bitField0 & 0x10) == 0x10;
    }
    
    /**
     * Returns 0 from initFields() when hasCount() is false.
     */
    public final long getCount() {
        return this.count;
    }
    
    public final boolean hasRequired() {
        return (this.bitField0 & 0x20) == 0x20;
    }
    
    public final boolean isRequired() {
        return this.required;
    }
    
    public final List<Element> getReservedList() {
        return this.reserved;
    }
    
    private int getReservedCount() {
        return this.reserved.size();
    }
    
    /**
     * Holds only values that matched an ElementType, in wire order. Packed and unpacked entries
     * land in the same list.
     */
    public final List<ElementType> getTypesList() {
        return this.types;
    }
    
    public final boolean hasEnabled() {
        return (this.bitField0 & 0x40) == 0x40;
    }
    
    public final boolean isEnabled() {
        return this.enabled;
    }
    
    /**
     * Sets default values without touching bitField0, so has methods still report false for them.
     * Lists start as the shared immutable empty list.
     */
    private void initFields() {
        this.kind = ValueType.STRING;
        this.name = "";
        this.nested = Collections.emptyList();
        this.extensions = Collections.emptyList();
        this.declarations = Collections.emptyList();
        this.label = "";
        this.alias = "";
        this.count = 0L;
        this.required = false;
        this.reserved = Collections.emptyList();
        this.types = Collections.emptyList();
        this.enabled = false;
    }
    
    /**
     * kind is the only field whose presence is required here. Every child in nested, extensions,
     * declarations and reserved must pass recursively, and so must the extension values. The
     * answer is cached as 1 or 0. For example, if the second nested child lacks kind, 0 is stored
     * and the next call returns false without walking the children again.
     */
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!this.hasKind()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Each child caches its own answer, so repeated checks of a deep tree stay cheap after the
        // first call.
        for (int i = 0; i < this.getNestedCount(); ++i) {
            if (!this.nested.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getExtensionsCount(); ++i) {
            if (!this.getExtensions(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getDeclarationsCount(); ++i) {
            if (!this.getDeclarations(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getReservedCount(); ++i) {
            if (!this.reserved.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!this.extensionValues.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Writes present fields in field-number order 1 to 12, then extension values, then the unknown
     * bytes. Each types entry is written unpacked with its own tag, even though the reader also
     * accepts the packed form.
     */
    @Override
    public final void writeTo(final WireWriter output) throws IOException {
        // The returned size is not used here. The call fills memoizedSize and, through the
        // get*Bytes methods, leaves name, label and alias in byte form for the writes below.
        computeSerializedSize();
        // Created before the field writes; its own writeTo call at the end emits the extension
        // values after field 12.
        final ExtensionSetWriter extensionWriter = new ExtensionSetWriter(this, (byte)0);
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeEnum(1, this.kind.getNumber());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, this.getNameBytes());
        }
        for (int i = 0; i < this.nested.size(); ++i) {
            output.writeMessage(3, this.nested.get(i));
        }
        for (int i = 0; i < this.extensions.size(); ++i) {
            output.writeMessage(4, this.extensions.get(i));
        }
        for (int i = 0; i < this.declarations.size(); ++i) {
            output.writeMessage(5, this.declarations.get(i));
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeBytes(6, this.getLabelBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeBytes(7, this.getAliasBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeInt64(8, this.count);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.writeBool(9, this.enabled);
        }
        // Only values that parsed as ElementType are present, so each has a getNumber() to write.
        for (int i = 0; i < this.types.size(); ++i) {
            output.writeEnum(10, this.types.get(i).getNumber());
        }
        for (int i = 0; i < this.reserved.size(); ++i) {
            output.writeMessage(11, this.reserved.get(i));
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeBool(12, this.required);
        }
        extensionWriter.writeTo(output);
        // Unknown bytes go out after all known fields and extensions, so fields this class does
        // not handle survive a parse and write.
        output.writeUnknownFields(this.unknownFields);
    }
    
    @Override
    public final int computeSerializedSize() {
        // Returns at once when memoized; -1 means the size has not been computed yet.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Adds the same fields, behind the same presence bits, that writeTo writes, so the result
        // matches the bytes it emits.
        if ((this.bitField0 & 0x1) == 0x1) {
            size += WireWriter.computeEnumSize(1, this.kind.getNumber());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += WireWriter.computeBytesSize(2, this.getNameBytes());
        }
        for (int i = 0; i < this.nested.size(); ++i) {
            size += WireWriter.computeMessageSize(3, this.nested.get(i));
        }
        for (int i = 0; i < this.extensions.size(); ++i) {
            size += WireWriter.computeMessageSize(4, this.extensions.get(i));
        }
        for (int i = 0; i < this.declarations.size(); ++i) {
            size += WireWriter.computeMessageSize(5, this.declarations.get(i));
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += WireWriter.computeBytesSize(6, this.getLabelBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += WireWriter.computeBytesSize(7, this.getAliasBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += WireWriter.computeInt64Size(8, this.count);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += WireWriter.computeBoolSize(9);
        }
        // dataSize sums only the encoded enum values; the tag bytes are added separately below.
        int dataSize = 0;
        for (int j = 0; j < this.types.size(); ++j) {
            dataSize += WireWriter.computeEnumSizeNoTag(this.types.get(j).getNumber());
        }
        size += dataSize;
        // One tag byte per type, matching the unpacked writes in writeTo(WireWriter). Tag 80 is
        // below 128, so it takes one byte. For example, three types add three tag bytes on top of
        // dataSize.
        size += 1 * this.types.size();
        for (int j = 0; j < this.reserved.size(); ++j) {
            size += WireWriter.computeMessageSize(11, this.reserved.get(j));
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += WireWriter.computeBoolSize(12);
        }
        // Extension values and unknown bytes are counted last, as writeTo emits them last.
        size += this.extensionValues.getSerializedSize();
        size += this.unknownFields.size();
        this.memoizedSize = size;
        return size;
    }
    
    /**
     * Presence is compared first, and values only where present, so an explicit default and an
     * absent field are not equal. Strings are compared as decoded text through the getters.
     * Objects that are not Element go to super.equals.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Element)) {
            return super.equals(obj);
        }
        final Element other = (Element)obj;
        boolean result = true;
        result = (result && this.hasKind() == other.hasKind());
        if (this.hasKind()) {
            result = (result && this.kind == other.kind);
        }
        result = (result && this.hasName() == other.hasName());
        if (this.hasName()) {
            result = (result && this.getString().equals(other.getString()));
        }
        // Lists are compared element by element with List.equals, which recurses into each child's
        // equals().
        result = (result && this.nested.equals(other.nested));
        result = (result && this.extensions.equals(other.extensions));
        result = (result && this.declarations.equals(other.declarations));
        result = (result && this.hasLabel() == other.hasLabel());
        if (this.hasLabel()) {
            result = (result && this.getLabel().equals(other.getLabel()));
        }
        result = (result && this.hasAlias() == other.hasAlias());
        if (this.hasAlias()) {
            result = (result && this.getAlias().equals(other.getAlias()));
        }
        result = (result && this.hasCount() == other.hasCount());
        if (this.hasCount()) {
            result = (result && this.count == other.count);
        }
        result = (result && this.hasRequired() == other.hasRequired());
        if (this.hasRequired()) {
            result = (result && this.required == other.required);
        }
        result = (result && this.reserved.equals(other.reserved));
        result = (result && this.types.equals(other.types));
        result = (result && this.hasEnabled() == other.hasEnabled());
        if (this.hasEnabled()) {
            result = (result && this.enabled == other.enabled);
        }
        // Unknown bytes must match too, so records whose known fields are equal still differ if
        // their unknown bytes differ.
        result = (result && this.unknownFields.equals(other.unknownFields));
        return result;
    }
    
    @Override
    public final int hashCode() {
        // 0 means not cached yet, so a hash that works out to 0 is computed again on every call.
        if (this.cachedHashCode != 0) {
            return this.cachedHashCode;
        }
        int hash = Element.class.hashCode() + 779;
        // Each present field mixes in its number times 37, then its value times 53. With only kind
        // present, the hash is ((Element.class.hashCode() + 779) * 37 + 1) * 53 +
        // hashEnumLite(kind), then times 29 plus the unknown bytes' hash.
        if (this.hasKind()) {
            hash = hash * 37 + 1;
            hash = hash * 53 + Hashing.hashEnumLite(this.kind);
        }
        if (this.hasName()) {
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getString().hashCode();
        }
        // Lists are mixed in only when non-empty, matching equals(), where an empty list equals
        // another empty list.
        if (this.getNestedCount() > 0) {
            hash = hash * 37 + 3;
            hash = hash * 53 + this.nested.hashCode();
        }
        if (this.getExtensionsCount() > 0) {
            hash = hash * 37 + 4;
            hash = hash * 53 + this.extensions.hashCode();
        }
        if (this.getDeclarationsCount() > 0) {
            hash = hash * 37 + 5;
            hash = hash * 53 + this.declarations.hashCode();
        }
        if (this.hasLabel()) {
            hash = hash * 37 + 6;
            hash = hash * 53 + this.getLabel().hashCode();
        }
        if (this.hasAlias()) {
            hash = hash * 37 + 7;
            hash = hash * 53 + this.getAlias().hashCode();
        }
        if (this.hasCount()) {
            hash = hash * 37 + 8;
            hash = hash * 53 + Hashing.hashLong(this.count);
        }
        if (this.hasRequired()) {
            hash = hash * 37 + 12;
            hash = hash * 53 + Hashing.hashBoolean(this.required);
        }
        if (this.getReservedCount() > 0) {
            hash = hash * 37 + 11;
            hash = hash * 53 + this.reserved.hashCode();
        }
        if (this.types.size() > 0) {
            hash = hash * 37 + 10;
            hash = hash * 53 + Hashing.hashEnumLiteList(this.types);
        }
        if (this.hasEnabled()) {
            hash = hash * 37 + 9;
            hash = hash * 53 + Hashing.hashBoolean(this.enabled);
        }
        hash = hash * 29 + this.unknownFields.hashCode();
        this.cachedHashCode = hash;
        return hash;
    }
    
    /**
     * Entry point for ElementParser. The byte only tells this overload apart from the private
     * reading constructor and is never read.
     */
    Element(final WireReader input, final ExtensionRegistryImpl extensionRegistry, final byte b) {
        this(input, extensionRegistry);
    }
    
    /**
     * Package-level entry for building from an ExtendableBuilder. The byte is ignored and the work
     * goes to the private builder constructor.
     */
    Element(final ExtendableBuilder builder, final byte b) {
        this(builder);
    }
    
    // Throws the given throwable unchanged, without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Callers let T be inferred as an unchecked type, so no throws clause is needed. The
        // RuntimeException return type lets call sites write throw rethrow(t).
        throw (T) thrown;
    }
    
    static {
        // PARSER is set before DEFAULT_INSTANCE is built. The default instance then gets its field
        // values from initFields() while bitField0 stays 0.
        PARSER = new ElementParser();
        (DEFAULT_INSTANCE = new Element()).initFields();
    }
    
    /**
     * Presence bits: 0x1 kind, 0x2 name, 0x4 label, 0x8 alias, 0x10 count, 0x20 required, 0x40
     * enabled. Each has method, writeTo, computeSerializedSize and equals test these same bits.
     */
    int bitField0;
    ValueType kind;
    // String fields hold either a String or its UTF-8 bytes, converted lazily.
    Object name;
    List<Element> nested;
    List<Element> extensions;
    List<Element> declarations;
    /**
     * label and alias use the same two forms as name: a String or its UTF-8 bytes.
     */
    Object label;
    Object alias;
    long count;
    boolean required;
    List<Element> reserved;
    List<ElementType> types;
    boolean enabled;
    /**
     * Holds raw bytes for fields and enum values this class did not recognize. They are appended
     * unchanged on output.
     */
    final LiteralByteString unknownFields;
    /**
     * -1 means unknown, 0 means not initialized and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    private int memoizedSize;
    private static final Element DEFAULT_INSTANCE;
    /**
     * getParser() and every nested readMessage call in the reading constructor use this field.
     */
    public static WireParser<Element> PARSER;
    private static volatile MutableMessageOrBuilder descriptorCache = null;
}
