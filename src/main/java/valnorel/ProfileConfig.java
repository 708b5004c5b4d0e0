/*
 * Represents one immutable protocol-buffer message with two repeated string lists, six repeated
 * message lists and eight optional singular fields whose presence is tracked in bitField0_. The
 * stream constructor, reached through PARSER, reads tagged fields until end of input, keeps
 * unrecognized ones as raw bytes, and wraps every list it allocated as read-only before returning.
 * Accessors then expose the fields, converting the four text fields lazily between String and
 * UTF-8 bytes. getSerializedSize, isInitialized and hashCode store their results on the instance,
 * so they assume its fields do not change after construction. Edits go through a builder obtained
 * from toBuilder.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProfileConfig extends GeneratedMessageLite
        implements ProfileConfigOrBuilder {
    /**
     * Shared parser whose parsePartialFrom runs the stream constructor; getParserForType returns
     * it.
     */
    public static Parser<ProfileConfig> PARSER =
            new ProfileConfigParser();
    /**
     * Shared all-defaults message built in the static block; getDefaultInstance and
     * getDefaultInstanceForType both return it.
     */
    private static final ProfileConfig DEFAULT_INSTANCE;
    private static volatile MutableMessageOrBuilder descriptor;
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached getSerializedSize result in bytes; -1 means not yet computed, so an instance computes
     * its size once.
     */
    private int memoizedSerializedSize;

    static {
        DEFAULT_INSTANCE = new ProfileConfig();
        // The private no-argument constructor sets only the memo fields and unknownFields, so
        // defaults must be filled in here before the instance is handed out.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Repeated string field 1, kept as a lazy list that can hold raw bytes; writeTo and
     * getSerializedSize read its elements through getByteString.
     */
    LazyStringList names;
    /**
     * Repeated message fields 2 through 7 in declaration order; each starts as a shared empty list
     * and is replaced only by a list allocated during parsing.
     */
    List<Element> values;
    List<IntKeyValue> entries;
    List<Rule> filters;
    List<Rule> exclusions;
    List<Rule> overrides;
    List<PackedIntLists> options;
    /**
     * Presence bits for the singular fields: 0x1 name, 0x2 label, 0x4 code, 0x8 version, 0x10
     * config, 0x20 ratio, 0x40 enabled, 0x80 level. The last two do not follow field-number order,
     * since enabled is field 18 and level is field 17. Repeated fields have no bit; an empty list
     * counts as absent.
     */
    int bitField0_;
    /**
     * Each of the four text fields holds either a String or a ByteString; the accessors store
     * whichever form they produce so later calls skip the conversion.
     */
    Object name;
    Object label;
    Object code;
    Object version;
    /**
     * Field 14; holds the default CacheControl2 instance when absent.
     */
    CacheControl2 config;
    float ratio;
    boolean enabled;
    LazyStringList tags;
    int level;
    /**
     * Raw bytes of the fields the parser did not recognize, written back verbatim at the end of
     * writeTo and included in the size, equals and hashCode.
     */
    final ByteString unknownFields;

    /**
     * Package-level entry point used by ProfileConfigParser; the byte argument is ignored and only
     * gives this overload a signature distinct from the private one.
     */
    ProfileConfig(CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Same pattern for building from an ImmutableMessageBuilder.
     */
    ProfileConfig(ImmutableMessageBuilder builder, byte unused) {
        this(builder);
    }

    private ProfileConfig(CodedInputStream input,
                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first so any field absent from the stream keeps its default value.
        initFields();
        // Bits of mutableBits mark the repeated fields allocated while parsing.
        int mutableBits = 0;
        // Unrecognized fields are copied into this buffer as they are read and become
        // unknownFields in the finally block.
        ByteCollector unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream
                .newInstance(unknownFieldsOutput);
        boolean done = false;

        CacheControlBuilder configBuilder;
        ByteString bytes;
        try {
            while (!done) {
                // A tag is (fieldNumber << 3) | wireType. For example, 74 = 9 << 3 | 2 is a
                // length-delimited field 9 (name), and 125 = 15 << 3 | 5 is a fixed 32-bit field
                // 15 (ratio). readTag returns 0 at end of input.
                int tag = input.readTag();
                switch (tag) {
                    default:
                        // parseUnknownField stores the field and returns true, or returns false on
                        // a tag that ends the message, such as an end-group tag, which stops the
                        // loop.
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag))
                            done = true;
                        break;
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bytes = input.readBytes();
                        // The first element of a repeated field replaces the shared empty list
                        // with a new mutable one, and the mutableBits flag makes later elements
                        // reuse it. Example: three names in the stream allocate one list and add
                        // three entries.
                        if ((mutableBits & 0x1) != 1) {
                            this.names = new LazyStringArrayList();
                            mutableBits |= 1;
                        }
                        this.names.add(bytes);
                        break;
                    case 18:
                        if ((mutableBits & 0x2) != 2) {
                            this.values = new ArrayList();
                            mutableBits |= 2;
                        }
                        this.values.add(input.readMessage(
                                Element.PARSER, extensionRegistry));
                        break;
                    case 26:
                        if ((mutableBits & 0x4) != 4) {
                            this.entries = new ArrayList();
                            mutableBits |= 4;
                        }
                        this.entries
                                .add(input.readMessage(
                                        IntKeyValue.parser, extensionRegistry));
                        break;
                    case 34:
                        if ((mutableBits & 0x8) != 8) {
                            this.filters = new ArrayList();
                            mutableBits |= 8;
                        }
                        this.filters.add(input.readMessage(Rule.PARSER,
                                extensionRegistry));
                        break;
                    case 42:
                        if ((mutableBits & 0x10) != 16) {
                            this.exclusions = new ArrayList();
                            mutableBits |= 16;
                        }
                        this.exclusions.add(input.readMessage(
                                Rule.PARSER, extensionRegistry));
                        break;
                    case 50:
                        if ((mutableBits & 0x20) != 32) {
                            this.overrides = new ArrayList();
                            mutableBits |= 32;
                        }
                        this.overrides.add(input.readMessage(
                                Rule.PARSER, extensionRegistry));
                        break;
                    case 58:
                        if ((mutableBits & 0x40) != 64) {
                            this.options = new ArrayList();
                            mutableBits |= 64;
                        }
                        this.options
                                .add(input.readMessage(
                                        PackedIntLists.PARSER,
                                        extensionRegistry));
                        break;
                    case 74:
                        // Text fields keep the raw bytes without UTF-8 validation, and the getters
                        // decode them on demand. A second occurrence of the field overwrites the
                        // earlier value.
                        bytes = input.readBytes();
                        this.bitField0_ |= 1;
                        this.name = bytes;
                        break;
                    case 82:
                        bytes = input.readBytes();
                        this.bitField0_ |= 2;
                        this.label = bytes;
                        break;
                    case 98:
                        bytes = input.readBytes();
                        this.bitField0_ |= 4;
                        this.code = bytes;
                        break;
                    case 106:
                        bytes = input.readBytes();
                        this.bitField0_ |= 8;
                        this.version = bytes;
                        break;
                    case 114:
                        // If a config was already read, the new occurrence is merged into it
                        // instead of replacing it. The presence bit is tested before it is set
                        // below, so the first occurrence is stored as read.
                        configBuilder = null;
                        if ((this.bitField0_ & 0x10) == 16)
                            configBuilder = this.config
                                    .toBuilder();
                        this.config = input
                                .readMessage(CacheControl2.parser,
                                        extensionRegistry);
                        if (configBuilder != null) {
                            configBuilder
                                    .mergeFromMessage(this.config);
                            this.config = configBuilder
                                    .buildPartial();
                        }
                        this.bitField0_ |= 16;
                        break;
                    case 125:
                        // Wire type 5 carries the float as four fixed bytes.
                        this.bitField0_ |= 32;
                        this.ratio = input.readFloat();
                        break;
                    case 130:
                        bytes = input.readBytes();
                        // Field 16 uses bit 0x4000 of mutableBits, distinct from the seven list
                        // bits above, so the finally block can wrap it separately.
                        if ((mutableBits & 0x4000) != 16384) {
                            this.tags = new LazyStringArrayList();
                            mutableBits |= 16384;
                        }
                        this.tags.add(bytes);
                        break;
                    case 136:
                        // Field 17 sets bit 0x80 while field 18 below sets 0x40, matching hasLevel
                        // and hasEnabled.
                        this.bitField0_ |= 128;
                        this.level = input.readInt32();
                        break;
                    case 144:
                        this.bitField0_ |= 64;
                        this.enabled = input.readBool();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries this partially parsed message so callers can inspect what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are converted into the protocol-buffer exception type with the
            // partial message attached.
            throw new InvalidProtocolBufferException(e
                    .getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike: each list this constructor allocated is wrapped
            // read-only, so neither the returned message nor a partial one attached to an
            // exception exposes a mutable list. Lists still at their shared empty defaults are not
            // wrapped.
            if ((mutableBits & 0x1) == 1)
                this.names = new UnmodifiableLazyStringList(
                        this.names);
            if ((mutableBits & 0x2) == 2)
                this.values = Collections.unmodifiableList(this.values);
            if ((mutableBits & 0x4) == 4)
                this.entries = Collections
                        .unmodifiableList(this.entries);
            if ((mutableBits & 0x8) == 8)
                this.filters = Collections
                        .unmodifiableList(this.filters);
            if ((mutableBits & 0x10) == 16)
                this.exclusions = Collections
                        .unmodifiableList(this.exclusions);
            if ((mutableBits & 0x20) == 32)
                this.overrides = Collections
                        .unmodifiableList(this.overrides);
            if ((mutableBits & 0x40) == 64)
                this.options = Collections
                        .unmodifiableList(this.options);
            if ((mutableBits & 0x4000) == 16384)
                this.tags = new UnmodifiableLazyStringList(
                        this.tags);
            // A flush failure is ignored, but the inner finally still assigns the final
            // unknownFields field from whatever was buffered.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    private ProfileConfig(ImmutableMessageBuilder builder) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Only the unknown fields come from the builder here; the memo fields start at -1 so size
        // and initialization checks are computed on first use.
        this.unknownFields = builder.getUnknownFields();
    }

    private ProfileConfig() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Called only from the static block for the default instance, which has no unknown fields.
        this.unknownFields = ByteString.EMPTY;
    }

    public static ProfileConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ProfileConfigBuilder.newBuilder();
    }

    @Override
    public final Parser<ProfileConfig> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the stored list without copying: either the shared empty list or the read-only
     * wrapper installed after parsing.
     */
    public final List<String> getNamesList() {
        return this.names;
    }

    public final List<Element> getValuesList() {
        return this.values;
    }

    public final int getValueCount() {
        return this.values.size();
    }

    public final Element getValues(int index) {
        return this.values.get(index);
    }

    public final List<IntKeyValue> getEntriesList() {
        return this.entries;
    }

    private int getEntriesCount() {
        return this.entries.size();
    }

    public final int getFiltersCount() {
        return this.filters.size();
    }

    public final Rule getFilters(int index) {
        return this.filters.get(index);
    }

    public final int getExclusionsCount() {
        return this.exclusions.size();
    }

    public final Rule getExclusions(int index) {
        return this.exclusions.get(index);
    }

    public final int getOverridesCount() {
        return this.overrides.size();
    }

    public final Rule getOverrides(int index) {
        return this.overrides.get(index);
    }

    public final List<PackedIntLists> getOptionsList() {
        return this.options;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Decodes the bytes as UTF-8 and stores the String only when the bytes are valid UTF-8.
     * Invalid bytes stay in place, so serialization still writes the original bytes, and each call
     * decodes them again.
     */
    private String getNameText() {
        Object ref = this.name;
        String text;
        if ((ref instanceof String)) {
            text = (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.name = text;
            }
        }
        return text;
    }

    /**
     * Inverse conversion: encodes a String once and stores the ByteString, which writeTo and
     * getSerializedSize use so the text is not re-encoded on every write.
     */
    private ByteString getNameBytes() {
        Object ref = this.name;
        ByteString bytes;
        if ((ref instanceof String)) {
            bytes = ByteString
                    .copyFromUtf8((String) ref);
            this.name = bytes;
        } else {
            bytes = (ByteString) ref;
        }
        return bytes;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Same decode-and-store rule as getNameText, applied to label.
     */
    private String getLabelText() {
        Object ref = this.label;
        String text;
        if ((ref instanceof String)) {
            text = (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.label = text;
            }
        }
        return text;
    }

    private ByteString getLabelBytes() {
        Object ref = this.label;
        ByteString bytes;
        if ((ref instanceof String)) {
            bytes = ByteString
                    .copyFromUtf8((String) ref);
            this.label = bytes;
        } else {
            bytes = (ByteString) ref;
        }
        return bytes;
    }

    public final boolean hasCode() {
        return (this.bitField0_ & 0x4) == 4;
    }

    /**
     * Same rule again, applied to code.
     */
    private String getCodeText() {
        Object ref = this.code;
        String text;
        if ((ref instanceof String)) {
            text = (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.code = text;
            }
        }
        return text;
    }

    private ByteString getCodeBytes() {
        Object ref = this.code;
        ByteString bytes;
        if ((ref instanceof String)) {
            bytes = ByteString
                    .copyFromUtf8((String) ref);
            this.code = bytes;
        } else {
            bytes = (ByteString) ref;
        }
        return bytes;
    }

    public final boolean hasVersion() {
        return (this.bitField0_ & 0x8) == 8;
    }

    /**
     * Public text getter with the same rule; returns the empty-string default when version is
     * absent.
     */
    public final String getVersion() {
        Object ref = this.version;
        String text;
        if ((ref instanceof String)) {
            text = (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.version = text;
            }
        }
        return text;
    }

    private ByteString getVersionBytes() {
        Object ref = this.version;
        ByteString bytes;
        if ((ref instanceof String)) {
            bytes = ByteString
                    .copyFromUtf8((String) ref);
            this.version = bytes;
        } else {
            bytes = (ByteString) ref;
        }
        return bytes;
    }

    public final boolean hasConfig() {
        return (this.bitField0_ & 0x10) == 16;
    }

    public final CacheControl2 getConfig() {
        return this.config;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 0x20) == 32;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 0x40) == 64;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasLevel() {
        return (this.bitField0_ & 0x80) == 128;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * Sets the values returned when a field is absent: empty lists, empty text except code, which
     * defaults to "0", the default config message, zero ratio and level, and false for enabled.
     * Presence bits are not touched, so every has method stays false.
     */
    private void initFields() {
        this.names = LazyStringArrayList.EMPTY;
        this.values = Collections.emptyList();
        this.entries = Collections.emptyList();
        this.filters = Collections.emptyList();
        this.exclusions = Collections.emptyList();
        this.overrides = Collections.emptyList();
        this.options = Collections.emptyList();
        this.name = "";
        this.label = "";
        this.code = "0";
        this.version = "";
        this.config = CacheControl2.getDefaultInstance();
        this.ratio = 0.0F;
        this.enabled = false;
        this.tags = LazyStringArrayList.EMPTY;
        this.level = 0;
    }

    @Override
    public final boolean isInitialized() {
        // Each element of values, entries, filters, exclusions and overrides must itself be
        // initialized. The first failure stores 0 and returns false; success stores 1, so later
        // calls return at once.
        int isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;
        for (int i = 0; i < getValueCount(); i++)
            if (!getValues(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        for (int i = 0; i < getEntriesCount(); i++)
            if (!this.entries.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        for (int i = 0; i < getFiltersCount(); i++)
            if (!getFilters(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        for (int i = 0; i < getExclusionsCount(); i++)
            if (!getExclusions(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        for (int i = 0; i < getOverridesCount(); i++)
            if (!getOverrides(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Computing the size first stores it, along with nested message sizes computed through
        // computeMessageSize, before writeMessage needs them for length prefixes.
        getSerializedSize();
        // Fields are written in ascending field-number order: lists 1 to 7, text fields 9, 10, 12
        // and 13, then 14 to 18, with unknown fields last.
        for (int i = 0; i < this.names.size(); i++)
            output.writeBytes(1,
                    this.names.getByteString(i));
        for (int i = 0; i < this.values.size(); i++)
            output.writeMessage(2,
                    this.values.get(i));
        for (int i = 0; i < this.entries.size(); i++)
            output.writeMessage(3,
                    this.entries.get(i));
        for (int i = 0; i < this.filters.size(); i++)
            output.writeMessage(4,
                    this.filters.get(i));
        for (int i = 0; i < this.exclusions.size(); i++)
            output.writeMessage(5,
                    this.exclusions.get(i));
        for (int i = 0; i < this.overrides.size(); i++)
            output.writeMessage(6,
                    this.overrides.get(i));
        for (int i = 0; i < this.options.size(); i++)
            output.writeMessage(7,
                    this.options.get(i));
        // Singular fields are written only when their presence bit is set, even if the value
        // equals the default.
        if ((this.bitField0_ & 0x1) == 1)
            output.writeBytes(9, getNameBytes());
        if ((this.bitField0_ & 0x2) == 2)
            output.writeBytes(10, getLabelBytes());
        if ((this.bitField0_ & 0x4) == 4)
            output.writeBytes(12, getCodeBytes());
        if ((this.bitField0_ & 0x8) == 8)
            output.writeBytes(13, getVersionBytes());
        if ((this.bitField0_ & 0x10) == 16)
            output.writeMessage(14, this.config);
        // Field 15; the field number is fixed inside the stream method.
        if ((this.bitField0_ & 0x20) == 32)
            output.writeFloat(this.ratio);
        for (int i = 0; i < this.tags.size(); i++)
            output.writeBytes(16,
                    this.tags.getByteString(i));
        if ((this.bitField0_ & 0x80) == 128)
            output.writeInt32(17, this.level);
        if ((this.bitField0_ & 0x40) == 64)
            output.writeBool(18, this.enabled);
        output.writeUnknownFields(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        int dataSize = 0;
        // The tag for field 1 (10) fits in one varint byte, so each name adds its length-prefixed
        // bytes plus one tag byte. Example: names "ab" and "c" give (1+2)+(1+1) = 5 data bytes
        // plus 2 tag bytes, 7 in all.
        for (int i = 0; i < this.names.size(); i++)
            dataSize += CodedOutputStream
                    .computeBytesSizeNoTag(this.names
                            .getByteString(i));
        size = 0 + dataSize + 1 * this.names.size();
        for (int i = 0; i < this.values.size(); i++)
            size += CodedOutputStream.computeMessageSize(2,
                    this.values.get(i));
        for (int i = 0; i < this.entries.size(); i++)
            size += CodedOutputStream.computeMessageSize(3,
                    this.entries.get(i));
        for (int i = 0; i < this.filters.size(); i++)
            size += CodedOutputStream.computeMessageSize(4,
                    this.filters.get(i));
        for (int i = 0; i < this.exclusions.size(); i++)
            size += CodedOutputStream.computeMessageSize(5,
                    this.exclusions.get(i));
        for (int i = 0; i < this.overrides.size(); i++)
            size += CodedOutputStream.computeMessageSize(6,
                    this.overrides.get(i));
        for (int i = 0; i < this.options.size(); i++)
            size += CodedOutputStream.computeMessageSize(7,
                    this.options.get(i));
        if ((this.bitField0_ & 0x1) == 1)
            size += CodedOutputStream.computeBytesSize(9, getNameBytes());
        if ((this.bitField0_ & 0x2) == 2)
            size += CodedOutputStream.computeBytesSize(10,
                    getLabelBytes());
        if ((this.bitField0_ & 0x4) == 4)
            size += CodedOutputStream.computeBytesSize(12, getCodeBytes());
        if ((this.bitField0_ & 0x8) == 8)
            size += CodedOutputStream.computeBytesSize(13,
                    getVersionBytes());
        if ((this.bitField0_ & 0x10) == 16)
            size += CodedOutputStream.computeMessageSize(14, this.config);
        // A float field has a fixed encoded size.
        if ((this.bitField0_ & 0x20) == 32)
            size += CodedOutputStream.computeFloatSize();
        dataSize = 0;
        // The tag for field 16 (130) needs two varint bytes, hence 2 per element. Example: one tag
        // "x" adds 2 data bytes plus 2 tag bytes, 4 in all.
        for (int i = 0; i < this.tags.size(); i++)
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags
                    .getByteString(i));
        size = size + dataSize + 2 * this.tags.size();
        if ((this.bitField0_ & 0x80) == 128)
            size += CodedOutputStream.computeInt32Size(17, this.level);
        if ((this.bitField0_ & 0x40) == 64)
            size += CodedOutputStream.computeBoolSize(18);
        // Unknown fields count at their raw length, since writeTo copies them verbatim.
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        // Objects that are not ProfileConfig are handed to the superclass comparison.
        if (obj == this)
            return true;
        if (!(obj instanceof ProfileConfig))
            return super.equals(obj);
        ProfileConfig other = (ProfileConfig) obj;
        boolean result = (((getNamesList().equals(other.getNamesList())) && (getValuesList()
                .equals(other.getValuesList())))
                && (getEntriesList().equals(other
                .getEntriesList())) && (this.filters.equals(other
                .filters)))
                && (this.exclusions.equals(other
                .exclusions))
                && (this.overrides.equals(other
                .overrides))
                && (getOptionsList().equals(other
                .getOptionsList()));
        // Presence must match before values are compared, so an unset field and a field set to its
        // default value are unequal. Text fields compare decoded Strings, so bytes on one side and
        // a String of the same text on the other are equal.
        result = (result) && (hasName() == other.hasName());
        if (hasName())
            result = (result)
                    && (getNameText().equals(other
                    .getNameText()));
        result = (result) && (hasLabel() == other.hasLabel());
        if (hasLabel())
            result = (result)
                    && (getLabelText().equals(other
                    .getLabelText()));
        result = (result) && (hasCode() == other.hasCode());
        if (hasCode())
            result = (result)
                    && (getCodeText().equals(other
                    .getCodeText()));
        result = (result)
                && (hasVersion() == other.hasVersion());
        if (hasVersion())
            result = (result)
                    && (getVersion().equals(other
                    .getVersion()));
        result = (result)
                && (hasConfig() == other.hasConfig());
        if (hasConfig())
            result = (result)
                    && (getConfig().equals(other
                    .getConfig()));
        result = (result)
                && (hasRatio() == other.hasRatio());
        // floatToIntBits makes NaN equal to itself and tells 0.0 from -0.0, matching hashCode.
        if (hasRatio())
            result = (result)
                    && (Float.floatToIntBits(getRatio()) == Float
                    .floatToIntBits(other
                            .getRatio()));
        result = (result)
                && (hasEnabled() == other.hasEnabled());
        if (hasEnabled())
            result = (result) && (isEnabled() == other
                    .isEnabled());
        result = (result) && (this.tags.equals(other
                .tags));
        result = (result) && (hasLevel() == other.hasLevel());
        if (hasLevel())
            result = (result) && (getLevel() == other
                    .getLevel());
        result = (result) && (this.unknownFields.equals(other.unknownFields));
        return result;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means not computed, so a message whose hash works out to 0 recomputes it on
        // every call.
        if (this.memoizedHashCode != 0)
            return this.memoizedHashCode;
        // Each present field mixes in its field number and then its value, as
        // (hash*37+field)*53+valueHash. Absent fields and empty lists leave hash unchanged.
        int hash = 779 + ProfileConfig.class.hashCode();
        if (this.names.size() > 0)
            hash = (hash * 37 + 1) * 53 + getNamesList().hashCode();
        if (getValueCount() > 0)
            hash = (hash * 37 + 2) * 53 + getValuesList().hashCode();
        if (getEntriesCount() > 0)
            hash = (hash * 37 + 3) * 53 + getEntriesList().hashCode();
        if (getFiltersCount() > 0)
            hash = (hash * 37 + 4) * 53 + this.filters.hashCode();
        if (getExclusionsCount() > 0)
            hash = (hash * 37 + 5) * 53 + this.exclusions.hashCode();
        if (getOverridesCount() > 0)
            hash = (hash * 37 + 6) * 53 + this.overrides.hashCode();
        if (this.options.size() > 0)
            hash = (hash * 37 + 7) * 53 + getOptionsList().hashCode();
        if (hasName())
            hash = (hash * 37 + 9) * 53 + getNameText().hashCode();
        if (hasLabel())
            hash = (hash * 37 + 10) * 53 + getLabelText().hashCode();
        if (hasCode())
            hash = (hash * 37 + 12) * 53 + getCodeText().hashCode();
        if (hasVersion())
            hash = (hash * 37 + 13) * 53 + getVersion().hashCode();
        if (hasConfig())
            hash = (hash * 37 + 14) * 53 + getConfig().hashCode();
        if (hasRatio())
            hash = (hash * 37 + 15) * 53
                    + Float.floatToIntBits(getRatio());
        // Field 18 is mixed in before 16 and 17, so the order of these blocks is part of the hash
        // value; reordering them would change the hashes but not equality.
        if (hasEnabled())
            hash = (hash * 37 + 18) * 53 + Internal.hashBoolean(isEnabled());
        if (this.tags.size() > 0)
            hash = (hash * 37 + 16) * 53 + this.tags.hashCode();
        if (hasLevel())
            hash = (hash * 37 + 17) * 53 + getLevel();
        // Unknown fields are mixed in last with multiplier 29 instead of the per-field formula.
        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Merges prototype into a fresh builder; toBuilder uses this to get an editable copy of this
     * message.
     */
    public static ProfileConfigBuilder newBuilder(
            ProfileConfig prototype) {
        return ProfileConfigBuilder.newBuilder()
                .mergeFrom(prototype);
    }

    @Override
    public final ProfileConfigBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
