/*
 * Collects key, value and unknown fields for a KeyValue and produces the message through
 * buildPartial, which skips validation, or through build, which rejects a present but
 * uninitialized value. Every input path ends in mergeFrom(KeyValue): mergeFromMessage casts its
 * argument, and both stream methods parse a whole KeyValue first and then merge it. Cloning works
 * the same way, by building a partial message and merging it into a new builder.
 */
package valnorel;

public final class KeyValueBuilder extends MessageBuilderBase implements KeyValueOrBuilder {
    /**
     * Same bit meanings as KeyValue: 1 for key, 2 for value.
     */
    private int bitField;
    private Object key = "";
    private Element value = Element.getDefaultInstance();

    static KeyValueBuilder create() {
        return new KeyValueBuilder();
    }

    @Override
    public final MessageBuilderBase mergeFromMessage(AbstractMessage message) {
        // Any other message type fails the cast with ClassCastException.
        return mergeFrom((KeyValue) message);
    }

    @Override
    public final AbstractMessageBuilder mergeFromInput(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseAndMerge(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final MessageLiteBuilder mergeFromCodedInput(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseAndMerge(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final MessageLite build() {
        KeyValue result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return KeyValue.getDefaultInstance();
    }

    @Override
    public final AbstractMessage getDefaultMessageForType() {
        return KeyValue.getDefaultInstance();
    }

    @Override
    public final MessageBuilderBase cloneBuilder() {
        return copyBuilder();
    }

    @Override
    public final AbstractMessageBuilder cloneAbstractBuilder() {
        return copyBuilder();
    }

    KeyValueBuilder() {
    }

    private KeyValueBuilder copyBuilder() {
        return new KeyValueBuilder().mergeFrom(buildPartial());
    }

    private KeyValue buildPartial() {
        // The key bit starts set and is cleared when the builder has no key, and the value bit is
        // added only when present. Key and value are copied either way, so an absent field carries
        // its default.
        int toBits = 1;
        KeyValue keyValue = new KeyValue(this, (byte) 0);
        int fromBits = this.bitField;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }
        keyValue.key = this.key;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        keyValue.value = this.value;
        keyValue.bitField = toBits;
        return keyValue;
    }

    public final KeyValueBuilder mergeFrom(KeyValue keyValue) {
        // Merging the shared default instance would change nothing, so it is skipped by identity.
        if (keyValue != KeyValue.getDefaultInstance()) {
            if (keyValue.hasKey()) {
                this.bitField |= 1;
                this.key = keyValue.key;
            }
            if (keyValue.hasValue()) {
                Element value = keyValue.getValue();
                // An existing non-default value is combined with the incoming one field by field;
                // otherwise the incoming value replaces it.
                if ((this.bitField & 2) == 2 && this.value != Element.getDefaultInstance()) {
                    this.value = Element.newBuilder(this.value).mergeFrom(value).buildPartial();
                } else {
                    this.value = value;
                }
                this.bitField |= 2;
            }
            // Unknown fields accumulate, with incoming bytes appended after those already held.
            this.unknownFields = this.unknownFields.concat(keyValue.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Same rule as KeyValue.isInitialized, but recomputed on each call because a builder can
        // still change.
        return !((this.bitField & 2) == 2 && !this.value.isInitialized());
    }

    private KeyValueBuilder parseAndMerge(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        KeyValue keyValue = null;
        try {
            // On success the parsed message is merged. On a parse error, the partial message taken
            // from the exception is merged before the error is rethrown, and nothing is merged
            // when no partial message is attached.
            keyValue = KeyValue.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        }
        catch (InvalidProtocolBufferException e) {
            keyValue = (KeyValue) e.getUnfinishedMessage();
            throw e;
        }
        finally {
            if (keyValue != null) this.mergeFrom(keyValue);
        }
    }
}
