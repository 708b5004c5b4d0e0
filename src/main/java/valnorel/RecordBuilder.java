/*
 * Collects a Record's Attributes message and its list of Item messages from merged records or a
 * parsed stream, then builds a Record. Bit 1 of bitField0 records that attributes was set, and bit
 * 2 that items is an ArrayList this builder owns; a list taken from a record is copied before the
 * first append. buildPartial carries only the attributes bit into the record and freezes an owned
 * list, and build additionally rejects an uninitialized result.
 */
package valnorel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder extends MessageBuilderBase implements RecordOrBuilder {
    /**
     * Bit 1: attributes set. Bit 2: items is privately owned and mutable.
     */
    private int bitField0;
    private Attributes attributes;
    private List<Item> items;

    RecordBuilder() {
        this.attributes = Attributes.getDefaultInstance();
        this.items = Collections.emptyList();
    }

    static RecordBuilder create() {
        return new RecordBuilder();
    }

    private RecordBuilder duplicate() {
        return new RecordBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final MessageBuilderBase mergeFrom(AbstractMessage abstractMessage) {
        return mergeFrom((Record) abstractMessage);
    }

    @Override
    public final MessageLiteBuilderBase mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseInternal(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return Record.getDefaultInstance();
    }

    @Override
    public final MessageLite build() {
        Record record = buildPartial();
        if (record.isInitialized()) {
            return record;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageLiteBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseInternal(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final AbstractMessage getDefaultMessageForType() {
        return Record.getDefaultInstance();
    }

    @Override
    public final MessageBuilderBase cloneBuilder() {
        return duplicate();
    }

    @Override
    public final MessageLiteBuilderBase cloneLiteBuilder() {
        return duplicate();
    }

    public final Record buildPartial() {
        Record record = new Record(this, (byte) 0);
        // Only bit 1 is a presence bit for the record; bit 2 describes the builder's list and is
        // not passed on.
        int toBits = (this.bitField0 & 1) == 1 ? 1 : 0;
        record.attributes = this.attributes;
        if ((this.bitField0 & 2) == 2) {
            // Wrapping read-only and clearing bit 2 lets the record share the list while forcing
            // the next merge to copy before appending.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -3;
        }
        record.items = this.items;
        record.bitField0 = toBits;
        return record;
    }

    public final RecordBuilder mergeFrom(Record record) {
        if (record != Record.getDefaultInstance()) {
            if (record.hasAttributes()) {
                Attributes attributes = record.getAttributes();
                // When attributes were already set to a non-default value, the incoming ones are
                // merged field by field on top; otherwise the incoming message simply replaces
                // them.
                if ((this.bitField0 & 1) == 1 && this.attributes != Attributes.getDefaultInstance()) {
                    attributes = Attributes.newBuilder(this.attributes).mergeFrom(attributes).buildPartial();
                }
                this.attributes = attributes;
                this.bitField0 |= 1;
            }
            if (!record.items.isEmpty()) {
                // Items follow the same copy-on-write rule as EntryListBuilder entries: adopt by
                // reference when empty, copy once then append otherwise.
                if (this.items.isEmpty()) {
                    this.items = record.items;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) != 2) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 2;
                    }
                    this.items.addAll(record.items);
                }
            }
            this.unknownFields = this.unknownFields.concat(record.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Attributes are checked only when set; every item must be initialized, and an empty list
        // passes.
        if (!((this.bitField0 & 1) == 1) || this.attributes.isInitialized()) {
            for (int i = 0; i < this.items.size(); i++) {
                if (!this.items.get(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private RecordBuilder parseInternal(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Record record = null;
        Record parsed;
        try {
            try {
                parsed = Record.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the fields read before a parse error by merging the unfinished record,
                // then rethrows.
                record = (Record) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            if (record != null) {
                mergeFrom(record);
            }
            throw th;
        }
        if (parsed != null) {
            mergeFrom(parsed);
        }
        return this;
    }
}
