package valnorel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Item. In this builder's bitField, bit 1 means entries is a mutable list it owns, bit
 * 2 means options was set, and bit 4 means name was set.
 */
public final class ItemBuilder extends MessageBuilderBase implements ItemOrBuilder {
    private int bitField;
    private List<KeyValue> entries = Collections.emptyList();
    private Element options = Element.getDefaultInstance();
    private Object name = "";

    static ItemBuilder create() {
        return new ItemBuilder();
    }

    @Override
    public final MessageBuilderBase mergeFromMessage(AbstractMessage message) {
        return mergeFrom((Item) message);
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
        Item buildPartial = this.buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return Item.getDefaultInstance();
    }

    @Override
    public final AbstractMessage getDefaultMessageForType() {
        return Item.getDefaultInstance();
    }

    @Override
    public final MessageBuilderBase cloneBuilder() {
        return copyBuilder();
    }

    @Override
    public final AbstractMessageBuilder cloneAbstractBuilder() {
        return copyBuilder();
    }

    ItemBuilder() {}

    private ItemBuilder copyBuilder() {
        return new ItemBuilder().mergeFrom(buildPartial());
    }

    public final Item buildPartial() {
        // In the built Item's bitField, bit 1 marks options and bit 2 marks name.
        int n = 1;
        Item item = new Item(this, (byte) 0);
        int bitField = this.bitField;
        // The list is frozen and bit 1 is cleared before it is shared with the Item, so a later
        // merge copies the list instead of changing the built message.
        if ((this.bitField & 1) == 1) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField &= -2;
        }
        item.entries = this.entries;
        // Builder bit 2 becomes message bit 1 and builder bit 4 becomes message bit 2. For
        // example, builder bits 6 give message bits 3.
        if ((bitField & 2) != 2) {
            n = 0;
        }
        item.element = this.options;
        int n2;
        if ((bitField & 4) == 4) {
            n2 = (n | 2);
        } else {
            n2 = n;
        }
        item.name = this.name;
        item.bitField0 = n2;
        return item;
    }

    public final ItemBuilder mergeFrom(Item item) {
        if (item != Item.getDefaultInstance()) {
            if (!item.entries.isEmpty()) {
                // An empty builder takes the incoming list without copying it. Bit 1 stays clear,
                // so the next append copies the list first.
                if (this.entries.isEmpty()) {
                    this.entries = item.entries;
                    this.bitField &= -2;
                } else {
                    if ((this.bitField & 1) != 1) {
                        this.entries = new ArrayList<>(this.entries);
                        this.bitField |= 1;
                    }
                    this.entries.addAll(item.entries);
                }
            }
            if (item.hasElement()) {
                Element k = item.getElement();
                // Options are merged field by field only when they were already set to something
                // other than the default instance. Otherwise the incoming value replaces them.
                if ((this.bitField & 2) == 2 && this.options != Element.getDefaultInstance()) {
                    this.options = Element.newBuilder(this.options).mergeFrom(k).buildPartial();
                } else {
                    this.options = k;
                }
                this.bitField |= 2;
            }
            if (item.hasName()) {
                this.bitField |= 4;
                this.name = item.name;
            }
            this.unknownFields = this.unknownFields.concat(item.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        boolean bl = false;
        int n = 0;
        while (n < this.entries.size()) {
            if (!this.entries.get((int)n).isInitialized()) return bl;
            ++n;
        }
        // Options count toward initialization only when they were set.
        if ((2 & this.bitField) != 2) return true;
        if (!this.options.isInitialized()) return bl;
        return true;
    }

    private ItemBuilder parseAndMerge(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Item item = null;
        try {
            item = Item.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
            return this;
        }
        catch (InvalidProtocolBufferException e) {
            item = (Item)e.getUnfinishedMessage();
            throw e;
        }
        finally {
            // Runs in finally, so whatever was parsed before a failure is still merged before the
            // exception propagates.
            if (item != null) this.mergeFrom((Item)item);
        }
    }
}
