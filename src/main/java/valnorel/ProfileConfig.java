package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message with seven repeated message/string lists, two repeated string lists and eight
 * optional singular fields tracked by bits in bitField0_. Instances come from parsing, a builder,
 * or the shared default.
 */
public final class ProfileConfig extends GeneratedMessageLite
        implements ProfileConfigOrBuilder {
    public static Parser<ProfileConfig> PARSER =
            new ProfileConfigParser();
    /**
     * The no-argument constructor does not call initFields, so the static block must call it
     * before the default instance is handed out.
     */
    private static final ProfileConfig DEFAULT_INSTANCE;
    private static volatile MutableMessageOrBuilder descriptor;
    /**
     * Memo caches: -1 means not yet computed. memoizedIsInitialized becomes 0 or 1 after the first
     * check.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
        DEFAULT_INSTANCE = new ProfileConfig();
        DEFAULT_INSTANCE.initFields();
    }

    LazyStringList names;
    List<Element> values;
    List<KeyValue2> entries;
    List<Rule> filters;
    List<Rule> exclusions;
    List<Rule> overrides;
    List<PackedIntLists> options;
    /**
     * Presence bits: 0x1 name, 0x2 label, 0x4 code, 0x8 version, 0x10 config, 0x20 ratio, 0x40
     * enabled, 0x80 level. The bit order does not follow field numbers: enabled is field 18 but
     * bit 0x40, and level is field 17 but bit 0x80.
     */
    int bitField0_;
    /**
     * Each of these four holds either a String or a ByteString. The accessors switch the stored
     * form on demand.
     */
    Object name;
    Object label;
    Object code;
    Object version;
    CacheControl2 config;
    float ratio;
    boolean enabled;
    LazyStringList tags;
    int level;
    final ByteString unknownFields;

    /**
     * The extra byte parameter only makes this signature distinct from the private one, so the
     * parser in this package can reach it.
     */
    ProfileConfig(CodedInputStream paramCodedInputStream,
                  ExtensionRegistryLite paramExtensionRegistryLite, byte paramByte)
            throws InvalidProtocolBufferException {
        this(paramCodedInputStream, paramExtensionRegistryLite);
    }

    ProfileConfig(ImmutableMessageBuilder paramBuilder, byte paramByte) {
        this(paramBuilder);
    }

    /**
     * Reads tags until end of input or an end-group tag. Each tag is fieldNumber << 3 | wireType.
     * Unrecognised fields are copied into unknownFields so they survive a re-serialisation.
     */
    private ProfileConfig(CodedInputStream paramCodedInputStream,
                          ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Starts from the shared empty defaults. Only lists that actually appear in the input are
        // replaced with mutable ones.
        initFields();
        // Bits of i mark the repeated fields allocated while parsing.
        int i = 0;
        ByteCollector localOutput = ByteString.newOutput();
        CodedOutputStream localCodedOutputStream = CodedOutputStream
                .newInstance(localOutput);
        boolean bool = false;

        CacheControlBuilder localCacheControlBuilder;
        ByteString localByteString;
        try {
            while (!bool) {
                // readTag returns 0 at end of input, which ends the loop through case 0.
                int j = paramCodedInputStream.readTag();
                switch (j) {
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message. Field 11 has no case, so it lands here too.
                        if (!parseUnknownField(paramCodedInputStream, localCodedOutputStream,
                                paramExtensionRegistryLite, j))
                            bool = true;
                        break;
                    case 0:
                        bool = true;
                        break;
                    // Field 1, wire type 2 (length-delimited). The raw bytes are stored, and UTF-8
                    // decoding is left to the lazy list.
                    case 10:
                        localByteString = paramCodedInputStream.readBytes();
                        // The first occurrence replaces the shared immutable empty list with a
                        // fresh one. Later occurrences append to it, so repeated fields keep input
                        // order.
                        if ((i & 0x1) != 1) {
                            this.names = new LazyStringArrayList();
                            i |= 1;
                        }
                        this.names.add(localByteString);
                        break;
                    case 18:
                        if ((i & 0x2) != 2) {
                            this.values = new ArrayList();
                            i |= 2;
                        }
                        this.values.add(paramCodedInputStream.readMessage(
                                Element.PARSER, paramExtensionRegistryLite));
                        break;
                    case 26:
                        if ((i & 0x4) != 4) {
                            this.entries = new ArrayList();
                            i |= 4;
                        }
                        this.entries
                                .add(paramCodedInputStream.readMessage(
                                        KeyValue2.parser, paramExtensionRegistryLite));
                        break;
                    case 34:
                        if ((i & 0x8) != 8) {
                            this.filters = new ArrayList();
                            i |= 8;
                        }
                        this.filters.add(paramCodedInputStream.readMessage(Rule.PARSER,
                                paramExtensionRegistryLite));
                        break;
                    case 42:
                        if ((i & 0x10) != 16) {
                            this.exclusions = new ArrayList();
                            i |= 16;
                        }
                        this.exclusions.add(paramCodedInputStream.readMessage(
                                Rule.PARSER, paramExtensionRegistryLite));
                        break;
                    case 50:
                        if ((i & 0x20) != 32) {
                            this.overrides = new ArrayList();
                            i |= 32;
                        }
                        this.overrides.add(paramCodedInputStream.readMessage(
                                Rule.PARSER, paramExtensionRegistryLite));
                        break;
                    case 58:
                        if ((i & 0x40) != 64) {
                            this.options = new ArrayList();
                            i |= 64;
                        }
                        this.options
                                .add(paramCodedInputStream.readMessage(
                                        PackedIntLists.PARSER,
                                        paramExtensionRegistryLite));
                        break;
                    // Singular string fields keep the last value seen, because each occurrence
                    // overwrites the previous one.
                    case 74:
                        localByteString = paramCodedInputStream.readBytes();
                        this.bitField0_ |= 1;
                        this.name = localByteString;
                        break;
                    case 82:
                        localByteString = paramCodedInputStream.readBytes();
                        this.bitField0_ |= 2;
                        this.label = localByteString;
                        break;
                    case 98:
                        localByteString = paramCodedInputStream.readBytes();
                        this.bitField0_ |= 4;
                        this.code = localByteString;
                        break;
                    case 106:
                        localByteString = paramCodedInputStream.readBytes();
                        this.bitField0_ |= 8;
                        this.version = localByteString;
                        break;
                    // Field 14 appearing more than once is merged into the earlier value rather
                    // than replaced, following protobuf rules for singular message fields.
                    case 114:
                        localCacheControlBuilder = null;
                        if ((this.bitField0_ & 0x10) == 16)
                            localCacheControlBuilder = this.config
                                    .toBuilder();
                        this.config = paramCodedInputStream
                                .readMessage(CacheControl2.parser,
                                        paramExtensionRegistryLite);
                        if (localCacheControlBuilder != null) {
                            localCacheControlBuilder
                                    .mergeFromMessage(this.config);
                            this.config = localCacheControlBuilder
                                    .buildPartial();
                        }
                        this.bitField0_ |= 16;
                        break;
                    // Tag 125 is field 15, wire type 5 (fixed 32-bit).
                    case 125:
                        this.bitField0_ |= 32;
                        this.ratio = paramCodedInputStream.readFloat();
                        break;
                    // Tag 130 is field 16, wire type 2. Its list bit is 0x4000 rather than the
                    // next free low bit. The same bit must be tested in the finally block.
                    case 130:
                        localByteString = paramCodedInputStream.readBytes();
                        if ((i & 0x4000) != 16384) {
                            this.tags = new LazyStringArrayList();
                            i |= 16384;
                        }
                        this.tags.add(localByteString);
                        break;
                    // Tag 136 is field 17, wire type 0 (varint).
                    case 136:
                        this.bitField0_ |= 128;
                        this.level = paramCodedInputStream.readInt32();
                        break;
                    case 144:
                        this.bitField0_ |= 64;
                        this.enabled = paramCodedInputStream.readBool();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
            // The partly filled message is attached to the exception so callers can inspect what
            // was read before the failure.
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        } catch (IOException localIOException) {
            // Any other I/O failure is reported as a protocol error, carrying the same partial
            // message.
            throw new InvalidProtocolBufferException(localIOException
                    .getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so a partial message also exposes only read-only
            // lists. Lists never allocated here are still the immutable defaults.
            if ((i & 0x1) == 1)
                this.names = new UnmodifiableLazyStringList(
                        this.names);
            if ((i & 0x2) == 2)
                this.values = Collections.unmodifiableList(this.values);
            if ((i & 0x4) == 4)
                this.entries = Collections
                        .unmodifiableList(this.entries);
            if ((i & 0x8) == 8)
                this.filters = Collections
                        .unmodifiableList(this.filters);
            if ((i & 0x10) == 16)
                this.exclusions = Collections
                        .unmodifiableList(this.exclusions);
            if ((i & 0x20) == 32)
                this.overrides = Collections
                        .unmodifiableList(this.overrides);
            if ((i & 0x40) == 64)
                this.options = Collections
                        .unmodifiableList(this.options);
            if ((i & 0x4000) == 16384)
                this.tags = new UnmodifiableLazyStringList(
                        this.tags);
            // A flush failure is ignored. unknownFields is assigned in the inner finally
            // regardless, because the field is final and must be set on every path.
            try {
                localCodedOutputStream.flush();
            } catch (IOException localIOException) {
            } finally {
                this.unknownFields = localOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Only the unknown fields are taken from the builder here. Every other field keeps its Java
     * default until assigned.
     */
    private ProfileConfig(ImmutableMessageBuilder paramBuilder) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = paramBuilder.getUnknownFields();
    }

    private ProfileConfig() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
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
     * Returns the stored list itself, unmodifiable after parsing or the empty default.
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

    public final Element getValues(int paramInt) {
        return this.values.get(paramInt);
    }

    public final List<KeyValue2> getEntriesList() {
        return this.entries;
    }

    private int getEntriesCount() {
        return this.entries.size();
    }

    public final int getFiltersCount() {
        return this.filters.size();
    }

    public final Rule getFilters(int paramInt) {
        return this.filters.get(paramInt);
    }

    public final int getExclusionsCount() {
        return this.exclusions.size();
    }

    public final Rule getExclusions(int paramInt) {
        return this.exclusions.get(paramInt);
    }

    public final int getOverridesCount() {
        return this.overrides.size();
    }

    public final Rule getOverrides(int paramInt) {
        return this.overrides.get(paramInt);
    }

    public final List<PackedIntLists> getOptionsList() {
        return this.options;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Decodes lazily. The String is cached only when the bytes are valid UTF-8, so invalid input
     * keeps its original bytes for writing back and is re-decoded on each call.
     */
    private String getNameText() {
        Object localObject = this.name;
        String js;
        if ((localObject instanceof String)) {
            js = (String) localObject;
        } else {
            ByteString localByteString = (ByteString) localObject;
            js = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8()) {
                this.name = js;
            }
        }
        return js;
    }

    /**
     * Encodes a cached String once and stores the bytes in its place, so later writes and size
     * checks reuse them.
     */
    private ByteString getNameBytes() {
        Object localObject = this.name;
        ByteString localByteString;
        if ((localObject instanceof String)) {
            localByteString = ByteString
                    .copyFromUtf8((String) localObject);
            this.name = localByteString;
        } else {
            localByteString = (ByteString) localObject;
        }
        return localByteString;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 0x2) == 2;
    }

    private String getLabelText() {
        Object localObject = this.label;
        String js;
        if ((localObject instanceof String)) {
            js = (String) localObject;
        } else {
            ByteString localByteString = (ByteString) localObject;
            js = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8()) {
                this.label = js;
            }
        }
        return js;
    }

    private ByteString getLabelBytes() {
        Object localObject = this.label;
        ByteString localByteString;
        if ((localObject instanceof String)) {
            localByteString = ByteString
                    .copyFromUtf8((String) localObject);
            this.label = localByteString;
        } else {
            localByteString = (ByteString) localObject;
        }
        return localByteString;
    }

    public final boolean hasCode() {
        return (this.bitField0_ & 0x4) == 4;
    }

    private String getCodeText() {
        Object localObject = this.code;
        String js;
        if ((localObject instanceof String)) {
            js = (String) localObject;
        } else {
            ByteString localByteString = (ByteString) localObject;
            js = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8()) {
                this.code = js;
            }
        }
        return js;
    }

    private ByteString getCodeBytes() {
        Object localObject = this.code;
        ByteString localByteString;
        if ((localObject instanceof String)) {
            localByteString = ByteString
                    .copyFromUtf8((String) localObject);
            this.code = localByteString;
        } else {
            localByteString = (ByteString) localObject;
        }
        return localByteString;
    }

    public final boolean hasVersion() {
        return (this.bitField0_ & 0x8) == 8;
    }

    public final String getVersion() {
        Object localObject = this.version;
        String js;
        if ((localObject instanceof String)) {
            js = (String) localObject;
        } else {
            ByteString localByteString = (ByteString) localObject;
            js = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8()) {
                this.version = js;
            }
        }
        return js;
    }

    private ByteString getVersionBytes() {
        Object localObject = this.version;
        ByteString localByteString;
        if ((localObject instanceof String)) {
            localByteString = ByteString
                    .copyFromUtf8((String) localObject);
            this.version = localByteString;
        } else {
            localByteString = (ByteString) localObject;
        }
        return localByteString;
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
     * Defaults used when a field is absent. code defaults to "0" rather than empty, yet hasCode
     * stays false and the default is never written.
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

    /**
     * Checks nested messages in values, entries, filters, exclusions and overrides, stopping at
     * the first failure. options and config are not checked here. The result is cached in either
     * case.
     */
    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i != -1)
            return i == 1;
        for (int j = 0; j < getValueCount(); j++)
            if (!getValues(j).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        for (int j = 0; j < getEntriesCount(); j++)
            if (!this.entries.get(j).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        for (int j = 0; j < getFiltersCount(); j++)
            if (!getFilters(j).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        for (int j = 0; j < getExclusionsCount(); j++)
            if (!getExclusions(j).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        for (int j = 0; j < getOverridesCount(); j++)
            if (!getOverrides(j).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order: level (17) before enabled (18), even though
     * their presence bits run the other way. Fields without a set bit are skipped.
     */
    @Override
    public final void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Computes and caches the total size before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < this.names.size(); i++)
            paramCodedOutputStream.writeBytes(1,
                    this.names.getByteString(i));
        for (int i = 0; i < this.values.size(); i++)
            paramCodedOutputStream.writeMessage(2,
                    this.values.get(i));
        for (int i = 0; i < this.entries.size(); i++)
            paramCodedOutputStream.writeMessage(3,
                    this.entries.get(i));
        for (int i = 0; i < this.filters.size(); i++)
            paramCodedOutputStream.writeMessage(4,
                    this.filters.get(i));
        for (int i = 0; i < this.exclusions.size(); i++)
            paramCodedOutputStream.writeMessage(5,
                    this.exclusions.get(i));
        for (int i = 0; i < this.overrides.size(); i++)
            paramCodedOutputStream.writeMessage(6,
                    this.overrides.get(i));
        for (int i = 0; i < this.options.size(); i++)
            paramCodedOutputStream.writeMessage(7,
                    this.options.get(i));
        if ((this.bitField0_ & 0x1) == 1)
            paramCodedOutputStream.writeBytes(9, getNameBytes());
        if ((this.bitField0_ & 0x2) == 2)
            paramCodedOutputStream.writeBytes(10, getLabelBytes());
        if ((this.bitField0_ & 0x4) == 4)
            paramCodedOutputStream.writeBytes(12, getCodeBytes());
        if ((this.bitField0_ & 0x8) == 8)
            paramCodedOutputStream.writeBytes(13, getVersionBytes());
        if ((this.bitField0_ & 0x10) == 16)
            paramCodedOutputStream.writeMessage(14, this.config);
        // Field 15; the field number is fixed inside the stream method.
        if ((this.bitField0_ & 0x20) == 32)
            paramCodedOutputStream.writeFloat(this.ratio);
        for (int i = 0; i < this.tags.size(); i++)
            paramCodedOutputStream.writeBytes(16,
                    this.tags.getByteString(i));
        if ((this.bitField0_ & 0x80) == 128)
            paramCodedOutputStream.writeInt32(17, this.level);
        if ((this.bitField0_ & 0x40) == 64)
            paramCodedOutputStream.writeBool(18, this.enabled);
        paramCodedOutputStream.writeUnknownFields(this.unknownFields);
    }

    /**
     * Cached after the first call. A change to a field after that would not be reflected in the
     * result.
     */
    @Override
    public final int getSerializedSize() {
        int i1 = 0;
        int j3 = this.memoizedSerializedSize;
        if (j3 != -1)
            return j3;
        j3 = 0;
        for (int i = 0; i < this.names.size(); i++)
            j3 += CodedOutputStream
                    .computeBytesSizeNoTag(this.names
                            .getByteString(i));
        // Field 1's tag fits in one byte, so each name adds 1 byte of tag. Example: names "ab" and
        // "xyz" give (1+2)+(1+3)=7 bytes, plus 2 bytes of tags, for 9 in total.
        int size = 0 + j3 + 1 * this.names.size();
        for (int j = 0; j < this.values.size(); j++)
            size += CodedOutputStream.computeMessageSize(2,
                    this.values.get(j));
        for (int j = 0; j < this.entries.size(); j++)
            size += CodedOutputStream.computeMessageSize(3,
                    this.entries.get(j));
        for (int j = 0; j < this.filters.size(); j++)
            size += CodedOutputStream.computeMessageSize(4,
                    this.filters.get(j));
        for (int j = 0; j < this.exclusions.size(); j++)
            size += CodedOutputStream.computeMessageSize(5,
                    this.exclusions.get(j));
        for (int j = 0; j < this.overrides.size(); j++)
            size += CodedOutputStream.computeMessageSize(6,
                    this.overrides.get(j));
        for (int j = 0; j < this.options.size(); j++)
            size += CodedOutputStream.computeMessageSize(7,
                    this.options.get(j));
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
        for (int j = 0; j < this.tags.size(); j++)
            i1 += CodedOutputStream.computeBytesSizeNoTag(this.tags
                    .getByteString(j));
        // Field 16's tag is 130, which needs a two-byte varint, hence 2 bytes per tag entry.
        int j = size + i1 + 2 * this.tags.size();
        if ((this.bitField0_ & 0x80) == 128)
            j += CodedOutputStream.computeInt32Size(17, this.level);
        if ((this.bitField0_ & 0x40) == 64)
            j += CodedOutputStream.computeBoolSize(18);
        // Unknown fields count at their raw length, matching how they are written.
        j += this.unknownFields.size();
        this.memoizedSerializedSize = j;
        return j;
    }

    /**
     * Singular fields are compared only when set on this side, after requiring equal presence.
     * Repeated lists are compared element by element in order.
     */
    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        // Objects of other types fall back to the superclass comparison.
        if (!(paramObject instanceof ProfileConfig))
            return super.equals(paramObject);
        ProfileConfig localProfileConfig = (ProfileConfig) paramObject;
        boolean bool1 = (((getNamesList().equals(localProfileConfig.getNamesList())) && (getValuesList()
                .equals(localProfileConfig.getValuesList())))
                && (getEntriesList().equals(localProfileConfig
                .getEntriesList())) && (this.filters.equals(localProfileConfig
                .filters)))
                && (this.exclusions.equals(localProfileConfig
                .exclusions))
                && (this.overrides.equals(localProfileConfig
                .overrides))
                && (getOptionsList().equals(localProfileConfig
                .getOptionsList()));
        bool1 = (bool1) && (hasName() == localProfileConfig.hasName());
        if (hasName())
            bool1 = (bool1)
                    && (getNameText().equals(localProfileConfig
                    .getNameText()));
        bool1 = (bool1) && (hasLabel() == localProfileConfig.hasLabel());
        if (hasLabel())
            bool1 = (bool1)
                    && (getLabelText().equals(localProfileConfig
                    .getLabelText()));
        bool1 = (bool1) && (hasCode() == localProfileConfig.hasCode());
        if (hasCode())
            bool1 = (bool1)
                    && (getCodeText().equals(localProfileConfig
                    .getCodeText()));
        bool1 = (bool1)
                && (hasVersion() == localProfileConfig.hasVersion());
        if (hasVersion())
            bool1 = (bool1)
                    && (getVersion().equals(localProfileConfig
                    .getVersion()));
        bool1 = (bool1)
                && (hasConfig() == localProfileConfig.hasConfig());
        if (hasConfig())
            bool1 = (bool1)
                    && (getConfig().equals(localProfileConfig
                    .getConfig()));
        bool1 = (bool1)
                && (hasRatio() == localProfileConfig.hasRatio());
        // Comparing the bit patterns makes NaN equal to NaN and keeps 0.0 and -0.0 apart, unlike
        // ==.
        if (hasRatio())
            bool1 = (bool1)
                    && (Float.floatToIntBits(getRatio()) == Float
                    .floatToIntBits(localProfileConfig
                            .getRatio()));
        bool1 = (bool1)
                && (hasEnabled() == localProfileConfig.hasEnabled());
        if (hasEnabled())
            bool1 = (bool1) && (isEnabled() == localProfileConfig
                    .isEnabled());
        bool1 = (bool1) && (this.tags.equals(localProfileConfig
                .tags));
        bool1 = (bool1) && (hasLevel() == localProfileConfig.hasLevel());
        if (hasLevel())
            bool1 = (bool1) && (getLevel() == localProfileConfig
                    .getLevel());
        bool1 = (bool1) && (this.unknownFields.equals(localProfileConfig.unknownFields));
        return bool1;
    }

    /**
     * A value of 0 means not yet computed, so a hash that happens to equal 0 is recomputed on
     * every call.
     */
    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0)
            return this.memoizedHashCode;
        // Each present field mixes in its field number and then its value, as
        // (j*37+field)*53+hash. Absent fields and empty lists leave j unchanged.
        int j = 779 + ProfileConfig.class.hashCode();
        if (this.names.size() > 0)
            j = (j * 37 + 1) * 53 + getNamesList().hashCode();
        if (getValueCount() > 0)
            j = (j * 37 + 2) * 53 + getValuesList().hashCode();
        if (getEntriesCount() > 0)
            j = (j * 37 + 3) * 53 + getEntriesList().hashCode();
        if (getFiltersCount() > 0)
            j = (j * 37 + 4) * 53 + this.filters.hashCode();
        if (getExclusionsCount() > 0)
            j = (j * 37 + 5) * 53 + this.exclusions.hashCode();
        if (getOverridesCount() > 0)
            j = (j * 37 + 6) * 53 + this.overrides.hashCode();
        if (this.options.size() > 0)
            j = (j * 37 + 7) * 53 + getOptionsList().hashCode();
        if (hasName())
            j = (j * 37 + 9) * 53 + getNameText().hashCode();
        if (hasLabel())
            j = (j * 37 + 10) * 53 + getLabelText().hashCode();
        if (hasCode())
            j = (j * 37 + 12) * 53 + getCodeText().hashCode();
        if (hasVersion())
            j = (j * 37 + 13) * 53 + getVersion().hashCode();
        if (hasConfig())
            j = (j * 37 + 14) * 53 + getConfig().hashCode();
        if (hasRatio())
            j = (j * 37 + 15) * 53
                    + Float.floatToIntBits(getRatio());
        if (hasEnabled())
            j = (j * 37 + 18) * 53 + Internal.hashBoolean(isEnabled());
        if (this.tags.size() > 0)
            j = (j * 37 + 16) * 53 + this.tags.hashCode();
        if (hasLevel())
            j = (j * 37 + 17) * 53 + getLevel();
        j = j * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = j;
        return j;
    }

    /**
     * Produces a builder preloaded with every field of the given message through mergeFrom.
     */
    public static ProfileConfigBuilder newBuilder(
            ProfileConfig paramProfileConfig) {
        return ProfileConfigBuilder.newBuilder()
                .mergeFrom(paramProfileConfig);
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
