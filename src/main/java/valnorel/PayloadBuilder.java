/*
 * Collects Payload fields and turns them into Payload instances; bit 1 of bitField tracks
 * attributes and bit 2 tracks item. mergeFrom merges nested messages into existing non-default
 * values. buildPartial copies the values and presence bits into a new Payload, and build also
 * refuses results whose set nested messages are uninitialized. Stream input is parsed with
 * Payload.PARSER and merged, and partial results are kept on error.
 */
package valnorel;

public final class PayloadBuilder extends MessageBuilderBase implements PayloadOrBuilder {
    private int bitField;
    private Attributes attributes = Attributes.getDefaultInstance();
    private Item item = Item.getDefaultInstance();

    PayloadBuilder() {
    }

    @Override
    public final MessageBuilderBase mergeFrom(AbstractMessage message) {
        return mergeFrom((Payload) message);
    }

    @Override
    public final AbstractBuilder mergeFromInput(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parsePartialFrom(codedInput, extensionRegistry);
    }

    @Override
    public final Descriptor mergeFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parsePartialFrom(codedInput, extensionRegistry);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final DefaultInstanceType getDefaultInstanceForType() {
        return Payload.getDefaultInstance();
    }

    @Override
    public final AbstractMessage getDefaultMessage() {
        return Payload.getDefaultInstance();
    }

    @Override
    public final MessageBuilderBase cloneBuilder() {
        return copyBuilder();
    }

    @Override
    public final AbstractBuilder cloneBase() {
        return copyBuilder();
    }

    /**
     * Copies the builder by building a snapshot and merging it into a new builder.
     */
    private PayloadBuilder copyBuilder() {
        return new PayloadBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final DefaultInstanceType build() {
        Payload result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // Thrown when a set attributes or a set item reports itself uninitialized.
        throw new UninitializedMessageException();
    }

    /**
     * Both fields are copied whether or not they are set, and the bits decide presence: bit 1 maps
     * to 1 and bit 2 to 2, so bitField 2 gives a Payload with only item set.
     */
    public final Payload buildPartial() {
        Payload result = new Payload(this, (byte) 0);
        int toBits = (this.bitField & 1) == 1 ? 1 : 0;
        result.attributes = this.attributes;
        if ((this.bitField & 2) == 2) {
            toBits |= 2;
        }
        result.item = this.item;
        result.bitField0 = toBits;
        return result;
    }

    public final PayloadBuilder mergeFrom(Payload other) {
        // The shared default instance has nothing to merge, so it is skipped by identity.
        if (other != Payload.getDefaultInstance()) {
            if (other.hasAttributes()) {
                Attributes value = other.getAttributes();
                // The merge path is used only for a set, non-default attributes; in any other case
                // value simply replaces what is here.
                if ((this.bitField & 1) == 1 && this.attributes != Attributes.getDefaultInstance()) {
                    this.attributes = Attributes.newBuilderFrom(this.attributes).mergeFrom(value).buildPartial();
                } else {
                    this.attributes = value;
                }
                this.bitField |= 1;
            }
            if (other.hasItem()) {
                Item item = other.getItem();
                if ((this.bitField & 2) == 2 && this.item != Item.getDefaultInstance()) {
                    this.item = Item.newBuilderFrom(this.item).mergeFrom(item).buildPartial();
                } else {
                    this.item = item;
                }
                this.bitField |= 2;
            }
            // Unknown fields of other are appended to those this builder already holds.
            unknownFields = unknownFields.concat(other.unknownFields);
            return this;
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only nested messages whose bits are set are checked; an empty builder counts as
        // initialized.
        return !((((this.bitField & 1) == 1) && !this.attributes.isInitialized()) || (((this.bitField & 2) == 2) && !this.item.isInitialized()));
    }

    /**
     * Merges the partly parsed Payload from a failing parse before rethrowing, so fields read up
     * to the error stay in this builder.
     */
    private PayloadBuilder parsePartialFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Payload parsedMessage = null;
        Payload result;
        try {
            try {
                result = Payload.PARSER.parsePartialFrom(codedInput, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Payload) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable t) {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            throw t;
        }
        if (result != null) {
            mergeFrom(result);
        }
        return this;
    }
}
