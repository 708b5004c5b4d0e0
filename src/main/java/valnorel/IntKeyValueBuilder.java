/*
 * Accumulates an integer key and value, each with a presence bit, and turns them into an
 * IntKeyValue. Data enters only through mergeFrom, which copies the fields a message marks
 * present. mergeFromStream parses wire bytes into a message and merges it the same way.
 * buildPartialValue copies both fields and their bits into a new message, build adds the check
 * that both are present, and cloneBuilder copies a builder by building and merging again. The
 * remaining one-line methods are alternate names for these.
 */
package valnorel;

/**
 * Mutable counterpart of IntKeyValue; bits 1 and 2 track key and value as in the message.
 */
public final class IntKeyValueBuilder extends MessageBuilderBase implements IntKeyValueOrBuilder {
    private int bitField0;
    private int key;
    private int value;

    /**
     * Casts, so passing any message other than an IntKeyValue throws ClassCastException.
     */
    public final MessageBuilderBase mergeFrom(AbstractMessage other) {
        return this.mergeFrom((IntKeyValue)other);
    }

    /**
     * Like parseFromStream, this merges the parsed message into this builder and returns the
     * builder, not a separate message.
     */
    public final MessageLiteBuilderBase parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return this.mergeFromStream(input, extensionRegistry);
    }

    public final Object clone() {
        return this.cloneBuilder();
    }

    public final Descriptor parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return this.mergeFromStream(input, extensionRegistry);
    }

    public final DefaultInstanceType build() {
        IntKeyValue result = this.buildPartialValue();
        if (!result.isInitialized()) {
            // Thrown unless both key and value have been set.
            throw new UninitializedMessageException();
        }
        return result;
    }

    public final AbstractMessage getDefaultInstanceLite() {
        return IntKeyValue.getDefaultInstance();
    }

    public final MessageBuilderBase buildPartial() {
        return this.cloneBuilder();
    }

    public final DefaultInstanceType getDefaultInstanceForType() {
        return IntKeyValue.getDefaultInstance();
    }

    public final MessageLiteBuilderBase cloneLite() {
        return this.cloneBuilder();
    }

    IntKeyValueBuilder() {
    }

    /**
     * The copy ends with the same presence bits. The freshly built message is never the shared
     * default instance, and mergeFrom copies exactly its present fields.
     */
    public IntKeyValueBuilder cloneBuilder() {
        // Copies by building a partial message and merging it into a fresh builder.
        return new IntKeyValueBuilder().mergeFrom(this.buildPartialValue());
    }

    private IntKeyValue buildPartialValue() {
        IntKeyValue result = new IntKeyValue(this, (byte)0);
        // For example, builder bits 2 give message bits 2, so only the value reads as present.
        int fromBits = this.bitField0;
        int toBits = 0;
        // Values are copied regardless of presence; an unset field carries 0 and its bit stays
        // clear.
        if ((fromBits & 1) == 1) {
            toBits |= 1;
        }
        result.key = this.key;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.value = this.value;
        result.bitField0 = toBits;
        return result;
    }

    /**
     * A null argument throws NullPointerException at hasKey. Example: a builder with key 5 and
     * value 7, merged with a message holding only value 9, ends with key 5, value 9 and bits 3.
     */
    public final IntKeyValueBuilder mergeFrom(IntKeyValue other) {
        // Merging the shared default instance is a no-op, detected by identity.
        if (other == IntKeyValue.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other overwrite; unset ones leave this builder's values alone.
        if (other.hasKey()) {
            int key = other.getKey();
            this.bitField0 |= 1;
            this.key = key;
        }
        if (other.hasValue()) {
            int value = other.getValue();
            this.bitField0 |= 2;
            this.value = value;
        }
        // Unknown fields accumulate across merges instead of being replaced.
        this.unknownFields = this.unknownFields.merge(other.unknownFields);
        return this;
    }

    public final boolean isInitialized() {
        // Both fields are required for build to succeed.
        return (this.bitField0 & 1) == 1 && (this.bitField0 & 2) == 2;
    }

    /**
     * The return in try completes only after finally has merged, so the caller gets the builder
     * already holding the parsed fields. When the exception carries no unfinished message, nothing
     * is merged.
     */
    public IntKeyValueBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        IntKeyValue parsedMessage = null;
        try {
            parsedMessage = IntKeyValue.parser.parsePartialFrom(input, extensionRegistry);
            return this;
        }
        catch (InvalidProtocolBufferException e) {
            // On a parse error the partial message is still merged in before the exception
            // propagates.
            parsedMessage = (IntKeyValue)e.getUnfinishedMessage();
            throw e;
        }
        finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
    }
}
