/*
 * Holds an immutable message with four optional fields (a nested ProfileConfig, two strings and a
 * Level enum), with presence recorded in bitField0. It is built by
 * StatusReportBuilder.buildPartial or by the stream constructor that StatusReportParser uses, and
 * the shared default instance has every field at its default. The two string fields are stored as
 * either a String or a ByteString and converted lazily in each direction, with the result cached
 * so later reads and writes reuse it. The message counts as initialized only when settings, label
 * and level are present and the nested settings are themselves initialized; size, initialization
 * status and hash are memoized.
 */
package valnorel;

import java.io.IOException;

public final class StatusReport extends GeneratedMessageLite implements StatusReportOrBuilder {

    public static Parser<StatusReport> PARSER = new StatusReportParser();

    private static volatile MutableMessageOrBuilder mutableDefault = null;

    /**
     * Shared empty report; the static block sets default settings, empty strings and
     * Level.PREVIEW, with no presence bits.
     */
    private static final StatusReport DEFAULT_INSTANCE = new StatusReport();

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Entry point for StatusReportParser; the byte argument only selects this overload.
     */
    StatusReport(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Called by StatusReportBuilder.buildPartial, which then fills in the fields and bits.
     */
    StatusReport(ImmutableMessageBuilder builder, byte unused) {
        this(builder);
    }

    @Override
    public final MessageBuilder toBuilder() {
        return StatusReportBuilder.create().mergeFrom(this);
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return StatusReportBuilder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser<StatusReport> getParserForType() {
        return PARSER;
    }

    /**
     * Defaults that the getters return for fields absent from the input.
     */
    private void initFields() {
        this.settings = ProfileConfig.getDefaultInstance();
        this.label = "";
        this.level = Level.PREVIEW;
        this.version = "";
    }

    /**
     * Presence bits are 1 settings, 2 label, 4 level and 8 version; the builder uses the same
     * layout.
     */
    public final boolean hasSettings() {
        return (this.bitField0 & 1) == 1;
    }

    public final ProfileConfig getSettings() {
        return this.settings;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 2) == 2;
    }

    // Decodes the stored bytes lazily and caches the string when it is valid UTF-8.
    private String getLabel() {
        Object value = this.label;
        String result;
        if (value instanceof String) {
            result = (String) value;
        } else {
            ByteString bytes = (ByteString) value;
            result = bytes.toStringUtf8();
            // For invalid bytes the stored ByteString is kept, so writeTo still emits the original
            // bytes and each call decodes them again.
            if (bytes.isValidUtf8()) {
                this.label = result;
            }
        }

        return result;
    }

    /**
     * Encodes a String once and stores the ByteString back in label, so writeTo and
     * getSerializedSize share one encoding.
     */
    private ByteString getLabelBytes() {
        Object value = this.label;
        ByteString bytes;
        if (value instanceof String) {
            bytes = ByteString.copyFromUtf8((String) value);
            this.label = bytes;
        } else {
            bytes = (ByteString) value;
        }

        return bytes;
    }

    public final boolean hasLevel() {
        return (this.bitField0 & 4) == 4;
    }

    public final Level getLevel() {
        return this.level;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 8) == 8;
    }

    /**
     * Applies the same lazy decoding as getLabel to version.
     */
    private String getVersion() {
        Object value = this.version;
        String result;
        if (value instanceof String) {
            result = (String) value;
        } else {
            ByteString bytes = (ByteString) value;
            result = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.version = result;
            }
        }

        return result;
    }

    /**
     * Applies the same encode-and-cache step as getLabelBytes to version.
     */
    private ByteString getVersionBytes() {
        Object value = this.version;
        ByteString bytes;
        if (value instanceof String) {
            bytes = ByteString.copyFromUtf8((String) value);
            this.version = bytes;
        } else {
            bytes = (ByteString) value;
        }

        return bytes;
    }

    @Override
    public final boolean isInitialized() {
        // Checks settings, label and level for presence, then that the nested settings are
        // initialized; version is not checked, and the first failing check memoizes 0.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!hasSettings()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasLabel()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasLevel()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.settings.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and memoizes this message's size before writing.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // Fields go out in field-number order 1, 3, 4, 5, then the unknown bytes.
            output.writeMessage(1, this.settings);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(3, getLabelBytes());
        }

        if ((this.bitField0 & 4) == 4) {
            // The enum is written by its number.
            output.writeEnum(4, this.level.getNumber());
        }

        if ((this.bitField0 & 8) == 8) {
            output.writeBytes(5, getVersionBytes());
        }

        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            int fieldsSize = 0;
            if ((this.bitField0 & 1) == 1) {
                // computeMessageSize covers the tag, the length prefix and the nested settings'
                // bytes.
                fieldsSize = CodedOutputStream.computeMessageSize(1, this.settings) + 0;
            }

            if ((this.bitField0 & 2) == 2) {
                fieldsSize += CodedOutputStream.computeBytesSize(3, getLabelBytes());
            }

            if ((this.bitField0 & 4) == 4) {
                fieldsSize += CodedOutputStream.computeEnumSize(4, this.level.getNumber());
            }

            if ((this.bitField0 & 8) == 8) {
                fieldsSize += CodedOutputStream.computeBytesSize(5, getVersionBytes());
            }

            size = fieldsSize + this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this) {
            if (!(obj instanceof StatusReport)) {
                equal = super.equals(obj);
            } else {
                StatusReport other = (StatusReport) obj;
                // Strings compare by decoded value, so a String form and a ByteString form of the
                // same text match; an absent field and a present default value do not.
                boolean result = hasSettings() == other.hasSettings();
                if (hasSettings()) {
                    result = result && this.settings.equals(other.settings);
                }

                result = result && hasLabel() == other.hasLabel();
                if (hasLabel()) {
                    result = result && getLabel().equals(other.getLabel());
                }

                result = result && hasLevel() == other.hasLevel();
                if (hasLevel()) {
                    result = result && this.level == other.level;
                }

                result = result && hasVersion() == other.hasVersion();
                if (hasVersion()) {
                    result = result && getVersion().equals(other.getVersion());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                equal = result;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int hash;
        if (this.memoizedHashCode != 0) {
            hash = this.memoizedHashCode;
        } else {
            // Each present field is salted with its field number (1, 3, 4, 5) before its value is
            // mixed in; 0 in memoizedHashCode means not yet computed.
            hash = StatusReport.class.hashCode() + 779;
            if (hasSettings()) {
                hash = (hash * 37 + 1) * 53 + this.settings.hashCode();
            }

            if (hasLabel()) {
                hash = (hash * 37 + 3) * 53 + getLabel().hashCode();
            }

            if (hasLevel()) {
                hash = (hash * 37 + 4) * 53 + Internal.hashEnum(this.level);
            }

            if (hasVersion()) {
                hash = (hash * 37 + 5) * 53 + getVersion().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
        }

        return hash;
    }

    private StatusReport(ImmutableMessageBuilder builder) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private StatusReport() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public static StatusReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads tags until 0 or until parseUnknownField stops it: 10 is field 1 length-delimited, 26
     * and 42 are fields 3 and 5 as bytes, and 32 is field 4 as a varint.
     */
    private StatusReport(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first so fields absent from the input keep them.
        this.initFields();

        ByteCollector unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        ProfileConfigBuilder settingsBuilder;
                        // A second occurrence of field 1 is merged into the settings already read
                        // instead of replacing them.
                        if ((this.bitField0 & 1) == 1) {
                            settingsBuilder = this.settings.toBuilder();
                        } else {
                            settingsBuilder = null;
                        }

                        this.settings = input.readMessage(ProfileConfig.PARSER, extensionRegistry);
                        if (settingsBuilder != null) {
                            settingsBuilder.mergeFrom(this.settings);
                            this.settings = settingsBuilder.buildPartial();
                        }
                        this.bitField0 |= 1;
                        break;
                    }
                    case 26: {
                        // Kept undecoded; the text is decoded only when a getter asks for it.
                        ByteString labelBytes = input.readBytes();
                        this.bitField0 |= 2;
                        this.label = labelBytes;
                        break;
                    }
                    case 32: {
                        int rawValue = input.readEnum();
                        Level value = Level.forNumber(rawValue);
                        if (value == null) {
                            // An unrecognised enum number is kept as an unknown field.
                            unknownFieldsCodedOutput.writeRawVarint32(tag);
                            // Tag and number are re-encoded as varints so writeTo reproduces the
                            // field, and the level bit stays clear, which makes isInitialized fail
                            // unless a known level also arrives.
                            unknownFieldsCodedOutput.writeRawVarint32(rawValue);
                        } else {
                            this.bitField0 |= 4;
                            this.level = value;
                        }
                        break;
                    }
                    case 42: {
                        ByteString versionBytes = input.readBytes();
                        this.bitField0 |= 8;
                        this.version = versionBytes;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read report so StatusReportBuilder.mergeFromStream can still
            // merge it; the finally block has already stored the unknown bytes.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                // A flush failure is ignored; the collected bytes still become unknownFields.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }
    }

    final ByteString unknownFields;

    int bitField0;

    /**
     * Default ProfileConfig until field 1 is read.
     */
    ProfileConfig settings;

    /**
     * Holds either a String or a ByteString; the getters switch it between the two forms.
     */
    Object label;

    Level level;

    Object version;

    private byte memoizedIsInitialized;

    private int memoizedSerializedSize;
}
