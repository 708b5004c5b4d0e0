/*
 * Holds a message made of six ordered lists of Item messages, in fields 1 through 6, plus an
 * optional Element in field 7, and converts it to and from the tag-based binary encoding. Parsing
 * appends each occurrence of a list field to that list and merges repeated occurrences of field 7;
 * afterwards the filled lists are wrapped as unmodifiable. Only field 7 has a presence bit, while
 * a list counts as present when it is non-empty, which decides what is written, sized and hashed.
 * isInitialized, getSerializedSize and hashCode cache their results on first use, so the fields
 * must not change after any of them has been read.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RuleSet extends AbstractMessage implements RuleSetOrBuilder {
    public static MessageParser<RuleSet> parser;
    private static volatile MutableMessage mutableDefault;
    /**
     * Shared empty instance: every list is the shared empty list, options is the default Element
     * and the presence bit is clear.
     */
    private static final RuleSet defaultInstance;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    final ByteString unknownFields;
    /**
     * Lists start as Collections.emptyList, which cannot be added to; the parsing constructor
     * swaps in an ArrayList on a field's first occurrence and wraps it as unmodifiable at the end.
     */
    List<Item> rules;
    List<Item> includes;
    List<Item> excludes;
    List<Item> exports;
    List<Item> imports;
    List<Item> extras;
    /**
     * Meaningful only when bit 1 of bitField is set; otherwise it holds the default Element.
     */
    Element options;
    /**
     * Only bit 1 is used, set when options (field 7) is present.
     */
    int bitField;

    @Override
    public final MessageLiteBuilder toBuilder() {
        return RuleSetBuilder.create().mergeFrom(this);
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        return RuleSetBuilder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    static {
        // Order matters here: initFields must run after the private constructor, which sets only
        // the unknown fields.
        parser = new RuleSetParser();
        mutableDefault = null;
        defaultInstance = new RuleSet();
        defaultInstance.initFields();
    }

    /**
     * Takes only the unknown fields from the builder; lists, options and bitField are left unset
     * here.
     */
    private RuleSet(MessageBuilderBase messageBuilderBase) {
        super((byte) 0);
        this.unknownFields = messageBuilderBase.getUnknownFields();
    }

    RuleSet(MessageBuilderBase messageBuilderBase, byte b) {
        this(messageBuilderBase);
    }

    private RuleSet() {
        this.unknownFields = ByteString.EMPTY;
    }

    public static RuleSet getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final MessageParser<RuleSet> getParserForType() {
        return parser;
    }

    /**
     * The six count helpers feed hashCode, which skips empty lists.
     */
    private int getRulesCount() {
        return this.rules.size();
    }

    private int getIncludesCount() {
        return this.includes.size();
    }

    private int getExcludesCount() {
        return this.excludes.size();
    }

    private int getExportsCount() {
        return this.exports.size();
    }

    private int getImportsCount() {
        return this.imports.size();
    }

    private int getExtrasCount() {
        return this.extras.size();
    }

    public final boolean hasOptions() {
        return (this.bitField & 1) == 1;
    }

    public final Element getOptions() {
        return this.options;
    }

    /**
     * Every list starts as the same shared empty list, so nothing may be added to these lists in
     * place.
     */
    private void initFields() {
        this.rules = Collections.emptyList();
        this.includes = Collections.emptyList();
        this.excludes = Collections.emptyList();
        this.exports = Collections.emptyList();
        this.imports = Collections.emptyList();
        this.extras = Collections.emptyList();
        this.options = Element.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        // -1 means not yet checked; 1 and 0 are cached answers.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            int i;
            // Lists are checked in field order, and the first uninitialized Item caches 0 and
            // returns; an empty list passes without a check.
            for (i = 0; i < this.rules.size(); i++) {
                if (!this.rules.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (i = 0; i < this.includes.size(); i++) {
                if (!this.includes.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (i = 0; i < this.excludes.size(); i++) {
                if (!this.excludes.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (i = 0; i < this.exports.size(); i++) {
                if (!this.exports.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (i = 0; i < this.imports.size(); i++) {
                if (!this.imports.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (i = 0; i < this.extras.size(); i++) {
                if (!this.extras.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            // options counts only when present; passing all six lists and this check caches 1.
            if (!hasOptions() || this.options.isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        int i;
        // The result is discarded; the call caches memoizedSize before the nested messages are
        // written.
        getSerializedSize();
        // Each Item is written under its field number in list order, so the output holds fields 1
        // through 6, then 7 if present, then the unknown fields.
        for (i = 0; i < this.rules.size(); i++) {
            codedOutputStream.writeMessage(1, this.rules.get(i));
        }
        for (i = 0; i < this.includes.size(); i++) {
            codedOutputStream.writeMessage(2, this.includes.get(i));
        }
        for (i = 0; i < this.excludes.size(); i++) {
            codedOutputStream.writeMessage(3, this.excludes.get(i));
        }
        for (i = 0; i < this.exports.size(); i++) {
            codedOutputStream.writeMessage(4, this.exports.get(i));
        }
        for (i = 0; i < this.imports.size(); i++) {
            codedOutputStream.writeMessage(5, this.imports.get(i));
        }
        for (i = 0; i < this.extras.size(); i++) {
            codedOutputStream.writeMessage(6, this.extras.get(i));
        }
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeMessage(7, this.options);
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
        // A list of n items costs n separate entries, each with its own tag and length prefix; an
        // empty list adds nothing.
        for (int i = 0; i < this.rules.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.rules.get(i));
        }
        for (int i = 0; i < this.includes.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, this.includes.get(i));
        }
        for (int i = 0; i < this.excludes.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, this.excludes.get(i));
        }
        for (int i = 0; i < this.exports.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, this.exports.get(i));
        }
        for (int i = 0; i < this.imports.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, this.imports.get(i));
        }
        for (int i = 0; i < this.extras.size(); i++) {
            size += CodedOutputStream.computeMessageSize(6, this.extras.get(i));
        }
        if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(7, this.options);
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
        if (!(obj instanceof RuleSet)) {
            return super.equals(obj);
        }
        RuleSet ruleSet = (RuleSet) obj;
        // Lists are compared element by element in order, so the same items in a different order
        // are not equal. Unknown fields must match too.
        boolean result = this.rules.equals(ruleSet.rules)
                && this.includes.equals(ruleSet.includes)
                && this.excludes.equals(ruleSet.excludes)
                && this.exports.equals(ruleSet.exports)
                && this.imports.equals(ruleSet.imports)
                && this.extras.equals(ruleSet.extras)
                && hasOptions() == ruleSet.hasOptions();
        // options is compared only when present; equal presence was already required above.
        if (hasOptions()) {
            result = result && this.options.equals(ruleSet.options);
        }
        result = result && this.unknownFields.equals(ruleSet.unknownFields);
        return result;
    }

    @Override
    public final int hashCode() {
        // 0 means not cached, so a computed hash of 0 is recomputed on every call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Example with only rules non-empty and class hash h: (((779 + h) * 37 + 1) * 53 + rules
        // hash) * 29 + unknown-field hash, with int wraparound. Each field mixes in its own number
        // from 1 to 7, so the same list under another field hashes differently.
        hash = 779 + RuleSet.class.hashCode();
        if (getRulesCount() > 0) {
            hash = (((hash * 37) + 1) * 53) + this.rules.hashCode();
        }
        if (getIncludesCount() > 0) {
            hash = (((hash * 37) + 2) * 53) + this.includes.hashCode();
        }
        if (getExcludesCount() > 0) {
            hash = (((hash * 37) + 3) * 53) + this.excludes.hashCode();
        }
        if (getExportsCount() > 0) {
            hash = (((hash * 37) + 4) * 53) + this.exports.hashCode();
        }
        if (getImportsCount() > 0) {
            hash = (((hash * 37) + 5) * 53) + this.imports.hashCode();
        }
        if (getExtrasCount() > 0) {
            hash = (((hash * 37) + 6) * 53) + this.extras.hashCode();
        }
        if (hasOptions()) {
            hash = (((hash * 37) + 7) * 53) + getOptions().hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Tags are the field number times 8 plus wire type 2 (length-delimited): 10, 18, 26, 34, 42
     * and 50 are fields 1 to 6, and 58 is field 7. Reading stops at tag 0 or when
     * parseUnknownField returns false.
     */
    private RuleSet(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            initFields();
            // Bits 1, 2, 4, 8, 16 and 32 record that the list for field 1 to 6 has been replaced
            // by an ArrayList, so each list is allocated once and only those lists are wrapped at
            // the end.
            int mutableBits = 0;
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
                        case 10:
                            // The first occurrence of a list field replaces the shared empty list;
                            // later occurrences append, so items keep their order on the wire.
                            if ((mutableBits & 1) != 1) {
                                this.rules = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.rules.add(codedInputStream.readMessage(Item.parser, extensionRegistryLite));
                            break;
                        case 18:
                            if ((mutableBits & 2) != 2) {
                                this.includes = new ArrayList<>();
                                mutableBits |= 2;
                            }
                            this.includes.add(codedInputStream.readMessage(Item.parser, extensionRegistryLite));
                            break;
                        case 26:
                            if ((mutableBits & 4) != 4) {
                                this.excludes = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            this.excludes.add(codedInputStream.readMessage(Item.parser, extensionRegistryLite));
                            break;
                        case 34:
                            if ((mutableBits & 8) != 8) {
                                this.exports = new ArrayList<>();
                                mutableBits |= 8;
                            }
                            this.exports.add(codedInputStream.readMessage(Item.parser, extensionRegistryLite));
                            break;
                        case 42:
                            if ((mutableBits & 16) != 16) {
                                this.imports = new ArrayList<>();
                                mutableBits |= 16;
                            }
                            this.imports.add(codedInputStream.readMessage(Item.parser, extensionRegistryLite));
                            break;
                        case 50:
                            if ((mutableBits & 32) != 32) {
                                this.extras = new ArrayList<>();
                                mutableBits |= 32;
                            }
                            this.extras.add(codedInputStream.readMessage(Item.parser, extensionRegistryLite));
                            break;
                        case 58: {
                            // A repeated field 7 is merged onto the earlier value rather than
                            // replacing it.
                            ElementBuilder optionsBuilder = (this.bitField & 1) == 1 ? this.options.toBuilder() : null;
                            this.options = codedInputStream.readMessage(Element.PARSER, extensionRegistryLite);
                            if (optionsBuilder != null) {
                                optionsBuilder.mergeFrom(this.options);
                                this.options = optionsBuilder.buildPartial();
                            }
                            this.bitField |= 1;
                            break;
                        }
                        default:
                            // Unrecognized tags go to the unknown-field buffer; a false return
                            // ends the loop.
                            if (!parseUnknownField(codedInputStream, unknownFieldsCodedOutput, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message, with whatever lists were filled so far, travels with the
                // exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so even a partial message exposes unmodifiable lists; lists
                // never touched stay the shared empty list.
                if ((mutableBits & 1) == 1) {
                    this.rules = Collections.unmodifiableList(this.rules);
                }
                if ((mutableBits & 2) == 2) {
                    this.includes = Collections.unmodifiableList(this.includes);
                }
                if ((mutableBits & 4) == 4) {
                    this.excludes = Collections.unmodifiableList(this.excludes);
                }
                if ((mutableBits & 8) == 8) {
                    this.exports = Collections.unmodifiableList(this.exports);
                }
                if ((mutableBits & 16) == 16) {
                    this.imports = Collections.unmodifiableList(this.imports);
                }
                if ((mutableBits & 32) == 32) {
                    this.extras = Collections.unmodifiableList(this.extras);
                }
                try {
                    // Flush errors are ignored, and unknownFields is assigned regardless in the
                    // inner finally.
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
     * Package-visible entry for RuleSetParser; the byte argument is ignored.
     */
    RuleSet(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte b) {
        this(codedInputStream, extensionRegistryLite);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
