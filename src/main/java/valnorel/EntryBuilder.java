/*
 * Accumulates the fields of an Entry (an event type, three Object-typed values and two nested
 * messages, Payload and Record) and turns them into Entry instances. Each field has a bit in
 * bitField that records whether it was set. mergeFrom sets those bits, buildPartial copies them
 * and every field value into a new Entry, and build also rejects a result whose set nested
 * messages are uninitialized. Stream input is parsed with Entry.PARSER and then passed to
 * mergeFrom(Entry), so parsing and copying share one merge path.
 */
package valnorel;

public final class EntryBuilder extends MessageBuilderBase implements EntryOrBuilder {
    /**
     * Bit 1 is type, 2 value, 4 label, 8 key, 16 payload and 32 record; a set bit means mergeFrom
     * supplied that field.
     */
    private int bitField;
    private EventType type = EventType.DATA_LAYER_EVENT;
    /**
     * value, label and key are typed Object and handed to and from Entry unchanged, whatever form
     * they hold.
     */
    private Object value = "";
    private Object label = "";
    private Object key = "";
    private Payload payload = Payload.getDefaultInstance();
    private Record record = Record.getDefaultInstance();

    EntryBuilder() {
    }

    @Override
    public final MessageBuilderBase mergeFrom(AbstractMessage message) {
        return mergeFrom((Entry) message);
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
        return Entry.getDefaultInstance();
    }

    @Override
    public final AbstractMessage getDefaultMessage() {
        return Entry.getDefaultInstance();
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
     * Snapshots the current state into a new Entry and merges it into a fresh builder; because the
     * snapshot is a new object, the default-instance shortcut in mergeFrom never skips it.
     */
    private EntryBuilder copyBuilder() {
        return new EntryBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final DefaultInstanceType build() {
        Entry entry = buildPartial();
        if (entry.isInitialized()) {
            return entry;
        }
        // Reached only when a set payload or record reports itself uninitialized; buildPartial is
        // the variant that skips this check.
        throw new UninitializedMessageException();
    }

    /**
     * Every field value is copied whether or not its bit is set; only the copied bits decide what
     * the Entry reports as present. Each bit maps to the same bit, so bitField 37 (type 1 + label
     * 4 + record 32) gives bitField0 37.
     */
    private Entry buildPartial() {
        Entry result = new Entry(this, (byte) 0);
        int fromBits = this.bitField;
        int toBits = (fromBits & 1) == 1 ? 1 : 0;
        result.type = this.type;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.value = this.value;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        result.label = this.label;
        if ((fromBits & 8) == 8) {
            toBits |= 8;
        }
        result.key = this.key;
        if ((fromBits & 16) == 16) {
            toBits |= 16;
        }
        result.payload = this.payload;
        if ((fromBits & 32) == 32) {
            toBits |= 32;
        }
        result.record = this.record;
        result.bitField0 = toBits;
        return result;
    }

    /**
     * Scalar fields overwrite what is here. payload and record are merged into a value that is
     * already set and non-default, and otherwise replaced. Passing the shared default instance
     * does nothing, and unknown fields of other are appended after this builder's own.
     */
    public final EntryBuilder mergeFrom(Entry other) {
        if (other != Entry.getDefaultInstance()) {
            if (other.hasType()) {
                EventType value = other.getType();
                // type is handled first, so a null type stops the merge before any field of other
                // is applied.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 1;
                this.type = value;
            }
            if (other.hasValue()) {
                this.bitField |= 2;
                this.value = other.value;
            }
            if (other.hasLabel()) {
                this.bitField |= 4;
                this.label = other.label;
            }
            if (other.hasKey()) {
                this.bitField |= 8;
                this.key = other.key;
            }
            if (other.hasPayload()) {
                Payload payload = other.getPayload();
                if ((this.bitField & 16) == 16 && this.payload != Payload.getDefaultInstance()) {
                    this.payload = Payload.newBuilderFrom(this.payload).mergeFrom(payload).buildPartial();
                } else {
                    this.payload = payload;
                }
                this.bitField |= 16;
            }
            if (other.hasRecord()) {
                Record record = other.getRecord();
                if ((this.bitField & 32) == 32 && this.record != Record.getDefaultInstance()) {
                    this.record = Record.newBuilderFrom(this.record).mergeFrom(record).buildPartial();
                } else {
                    this.record = record;
                }
                this.bitField |= 32;
            }
            unknownFields = unknownFields.concat(other.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only nested messages whose bits are set are checked; unset ones and scalar fields never
        // make the builder uninitialized.
        return !((((this.bitField & 16) == 16) && !this.payload.isInitialized()) || (((this.bitField & 32) == 32) && !this.record.isInitialized()));
    }

    /**
     * On a parse error the partly read Entry attached to the exception is merged before the
     * exception propagates, so this builder keeps every field read up to the failure.
     */
    private EntryBuilder parsePartialFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Entry parsedMessage = null;
        Entry result;
        try {
            try {
                result = Entry.PARSER.parsePartialFrom(codedInput, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Entry) e.getUnfinishedMessage();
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
