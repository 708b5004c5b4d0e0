/*
 * Collects StatusReport fields from messages or streams and turns them into a new report with
 * buildPartial or build. mergeFrom overwrites the present scalar and string fields, and merges
 * incoming settings into any non-default settings it already holds. mergeFromStream parses a full
 * report first and merges it, including a partial report when parsing fails. Its presence bits use
 * the same layout as StatusReport, so buildPartial copies them directly.
 */
package valnorel;

public final class StatusReportBuilder extends ImmutableMessageBuilder
        implements StatusReportOrBuilder {

    StatusReportBuilder() {
    }

    static StatusReportBuilder create() {
        return new StatusReportBuilder();
    }

    @Override
    public final Object clone() {
        return copyInternal();
    }

    @Override
    public final ImmutableMessageBuilder mergeFrom(GeneratedMessageLite base) {
        return mergeFrom((StatusReport) base);
    }

    @Override
    public final BuilderType mergePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final MessageBuilder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final MessageLite build() {
        // Throws if settings, label or level is missing or the settings are not initialized.
        StatusReport result = buildPartial();
        if (result.isInitialized()) {
            return result;
        } else {
            throw new UninitializedMessageException();
        }
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return StatusReport.getDefaultInstance();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstance() {
        return StatusReport.getDefaultInstance();
    }

    @Override
    public final ImmutableMessageBuilder copy() {
        return copyInternal();
    }

    @Override
    public final BuilderType copyBuilder() {
        return copyInternal();
    }

    private StatusReportBuilder copyInternal() {
        // Copies by building a report and merging it into a fresh builder, so the new builder
        // refers to the same settings and string objects.
        return new StatusReportBuilder().mergeFrom(buildPartial());
    }

    private StatusReport buildPartial() {
        // Bits carry over one-to-one; builder bits 13 (settings, level, version) give message bits
        // 13.
        int toBits = 1;
        StatusReport result = new StatusReport(this, (byte) 0);
        int fromBits = this.bitField0;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }

        result.settings = this.settings;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }

        result.label = this.label;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }

        result.level = this.level;
        if ((fromBits & 8) == 8) {
            toBits |= 8;
        }

        result.version = this.version;
        result.bitField0 = toBits;
        return result;
    }

    @Override
    public final boolean isInitialized() {
        // Applies the same checks as StatusReport.isInitialized, so build fails exactly when this
        // returns false.
        return (this.bitField0 & 1) == 1 && (this.bitField0 & 2) == 2 && (this.bitField0 & 4) == 4 && this.settings.isInitialized();
    }

    private int bitField0;

    /**
     * Defaults match StatusReport.initFields.
     */
    private ProfileConfig settings = ProfileConfig.getDefaultInstance();

    private Object label = "";

    private Level level = Level.PREVIEW;

    private Object version = "";


    public StatusReportBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        StatusReport parsedMessage = null;
        try {
            try {
                parsedMessage = StatusReport.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read report is merged in the finally block, then the
                // exception propagates.
                parsedMessage = (StatusReport) e.getUnfinishedMessage();
                throw e;
            }
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public final StatusReportBuilder mergeFrom(StatusReport statusRep) {
        if (statusRep != StatusReport.getDefaultInstance()) {
            if (statusRep.hasSettings()) {
                ProfileConfig val = statusRep.getSettings();
                // Non-default settings already held are merged with the incoming ones through a
                // ProfileConfig builder; otherwise the incoming settings replace them.
                if ((bitField0 & 1) == 1 && settings != ProfileConfig.getDefaultInstance()) {
                    settings = ProfileConfig.newBuilder(settings).mergeFrom(val).buildPartial();
                } else {
                    settings = val;
                }
                bitField0 |= 1;
            }
            if (statusRep.hasLabel()) {
                bitField0 |= 2;
                // Copies the stored String or ByteString as it is, without decoding.
                label = statusRep.label;
            }
            if (statusRep.hasLevel()) {
                Level val = statusRep.getLevel();
                // A null level throws NullPointerException before level or its bit changes.
                if (val != null) {
                    bitField0 |= 4;
                    level = val;
                } else {
                    throw new NullPointerException();
                }
            }
            if (statusRep.hasVersion()) {
                bitField0 |= 8;
                version = statusRep.version;
            }
            // Unknown bytes accumulate, the source's after the builder's.
            unknownFields = unknownFields.concat(statusRep.unknownFields);
        }
        return this;
    }
}
