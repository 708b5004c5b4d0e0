/*
 * Collects the parts of an Item (a list of KeyValue entries, an Element and a name) and turns them
 * into a message. mergeFrom is the one place data enters: parseAndMerge parses wire bytes into an
 * Item and merges it, and copyBuilder builds a partial message and merges that into a fresh
 * builder. buildPartial freezes the entries list before handing it to the message. mergeFrom
 * copies any list it doesn't own before appending, so later merges never change a built message's
 * list. build adds the initialization check.
 */
package valnorel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Item. In this builder's bitField, bit 1 means entries is a mutable list it owns, bit
 * 2 means element was set, and bit 4 means name was set.
 */
public final class ItemBuilder extends MessageBuilderBase implements ItemOrBuilder {
    private int bitField;
    /**
     * Starts as the shared empty list, which can't be changed. An append into any list the builder
     * doesn't own copies it into an ArrayList first.
     */
    private List<KeyValue> entries = Collections.emptyList();
    private Element element = Element.getDefaultInstance();
    /**
     * Holds whatever the merged Item's name field held, unconverted.
     */
    private Object name = "";

    static ItemBuilder create() {
        return new ItemBuilder();
    }

    @Override
    public final MessageBuilderBase mergeFromMessage(AbstractMessage message) {
        // Casts, so any message other than an Item throws ClassCastException.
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
        Item result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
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

    /**
     * The copy shares the frozen entries list with this builder. buildPartial makes the list
     * unmodifiable and mergeFrom takes it uncopied into the empty builder, so whichever builder
     * appends first copies it.
     */
    private ItemBuilder copyBuilder() {
        return new ItemBuilder().mergeFrom(buildPartial());
    }

    /**
     * This also changes the builder: an owned entries list is wrapped unmodifiable and ownership
     * is dropped. Building twice therefore gives both messages the same list.
     */
    public final Item buildPartial() {
        // In the built Item's bitField, bit 1 marks element and bit 2 marks name.
        int toBits = 1;
        Item item = new Item(this, (byte) 0);
        int fromBits = this.bitField;
        // The list is frozen and bit 1 is cleared before it is shared with the Item, so a later
        // merge copies the list instead of changing the built message.
        if ((this.bitField & 1) == 1) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField &= -2;
        }
        item.entries = this.entries;
        // Builder bit 2 becomes message bit 1 and builder bit 4 becomes message bit 2. For
        // example, builder bits 6 give message bits 3.
        if ((fromBits & 2) != 2) {
            toBits = 0;
        }
        item.element = this.element;
        if ((fromBits & 4) == 4) {
            toBits |= 2;
        }
        item.name = this.name;
        item.bitField0 = toBits;
        return item;
    }

    /**
     * Example: a builder holding two entries it doesn't own, merging an Item with one entry,
     * copies the two into a new ArrayList, sets bit 1 and ends with three.
     */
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
                Element value = item.getElement();
                // The element is merged field by field only when it was already set to something
                // other than the default instance. Otherwise the incoming value replaces it.
                if ((this.bitField & 2) == 2 && this.element != Element.getDefaultInstance()) {
                    this.element = Element.newBuilder(this.element).mergeFrom(value).buildPartial();
                } else {
                    this.element = value;
                }
                this.bitField |= 2;
            }
            // A present name replaces the old one outright; names are never merged.
            if (item.hasName()) {
                this.bitField |= 4;
                this.name = item.name;
            }
            // Unknown fields are appended, so repeated merges keep every unknown field seen.
            this.unknownFields = this.unknownFields.concat(item.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Every entry must be initialized; the name is never checked.
        int i = 0;
        while (i < this.entries.size()) {
            if (!this.entries.get(i).isInitialized()) return false;
            ++i;
        }
        // The element counts toward initialization only when it was set.
        if ((2 & this.bitField) != 2) return true;
        if (!this.element.isInitialized()) return false;
        return true;
    }

    /**
     * The return happens only after finally has merged the parsed Item, so callers get the updated
     * builder.
     */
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
            if (item != null) this.mergeFrom(item);
        }
    }
}
