/*
 * Accumulates values for an Envelope and turns them into messages. Merging, either from another
 * Envelope or from a stream through the parser, updates the nested value and bit 0 of bitField0.
 * buildPartialValue copies both into a new Envelope whose unknown fields come from this builder.
 * build adds a check that a present nested value is initialized.
 */
package valnorel;

public final class EnvelopeBuilder extends MessageBuilderBase implements EnvelopeOrBuilder {
    private int bitField0;
    private ProfileConfig nested;

    public final MessageBuilderBase mergeFrom(AbstractMessage other) {
        return this.mergeFrom((Envelope)other);
    }

    public final MessageLiteBuilderBase parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return this.mergeFromStream(input, extensionRegistry);
    }

    public final Object clone() {
        return this.cloneBuilder();
    }

    public final Descriptor parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return this.mergeFromStream(input, extensionRegistry);
    }

    /**
     * Throws UninitializedMessageException when the nested field is present but not initialized;
     * an absent field passes.
     */
    public final DefaultInstanceType build() {
        Envelope result = this.buildPartialValue();
        if (!result.isInitialized()) {
            throw new UninitializedMessageException();
        }
        return result;
    }

    public final DefaultInstanceType getDefaultInstanceForType() {
        return Envelope.getDefaultInstance();
    }

    public final AbstractMessage getDefaultInstanceLite() {
        return Envelope.getDefaultInstance();
    }

    public final MessageBuilderBase buildPartial() {
        return this.cloneBuilder();
    }

    public final MessageLiteBuilderBase cloneLite() {
        return this.cloneBuilder();
    }

    EnvelopeBuilder() {
        this.nested = ProfileConfig.getDefaultInstance();
    }

    public EnvelopeBuilder cloneBuilder() {
        // Copies by building a snapshot message and merging it into a fresh builder.
        return new EnvelopeBuilder().mergeFrom(this.buildPartialValue());
    }

    private Envelope buildPartialValue() {
        Envelope result = new Envelope(this, (byte)0);
        int fromBits = this.bitField0;
        int toBits = 0;
        // Only bit 0 is carried over; any other bits in the builder are dropped.
        if ((fromBits & 1) == 1) {
            toBits |= 1;
        }
        result.nested = this.nested;
        result.bitField0 = toBits;
        return result;
    }

    public final EnvelopeBuilder mergeFrom(Envelope other) {
        if (other == Envelope.getDefaultInstance()) {
            return this;
        }
        if (other.hasNested()) {
            ProfileConfig value = other.getNested();
            // If the builder already holds a set, non-default nested value, the incoming value is
            // merged into it; otherwise the incoming value replaces it. For example, a builder
            // with subfield A set, merged with one that has subfield B set, ends with both.
            this.nested = (this.bitField0 & 1) == 1 && this.nested != ProfileConfig.getDefaultInstance() ? ProfileConfig.newBuilder(this.nested).mergeFrom(value).buildPartial() : value;
            this.bitField0 |= 1;
        }
        // Unknown fields accumulate across merges instead of being replaced.
        this.unknownFields = this.unknownFields.merge(other.unknownFields);
        return this;
    }

    public final boolean isInitialized() {
        return (this.bitField0 & 1) != 1 || this.nested.isInitialized();
    }

    public EnvelopeBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Envelope parsedMessage = null;
        try {
            parsedMessage = Envelope.parser.parsePartialFrom(input, extensionRegistry);
            return this;
        }
        catch (InvalidProtocolBufferException e) {
            parsedMessage = (Envelope)e.getUnfinishedMessage();
            throw e;
        }
        finally {
            // Runs on both success and failure, so a partial message taken from the exception is
            // still merged before the exception propagates.
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
    }
}
