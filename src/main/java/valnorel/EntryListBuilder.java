/*
 * Collects entries and unknown bytes from merged EntryList messages or from a parsed stream, then
 * produces an EntryList. Lists are shared copy-on-write: bit 1 of bitField0 marks that entries is
 * an ArrayList this builder owns, and until it is set the builder may hold a list belonging to a
 * message, which it copies before its first append.
 */
package valnorel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryListBuilder extends MessageBuilderBase implements EntryListOrBuilder {
    private int bitField0;
    private List<Entry> entries;

    EntryListBuilder() {
        this.entries = Collections.emptyList();
    }

    static EntryListBuilder create() {
        return new EntryListBuilder();
    }

    /**
     * Freezes the current list into a partial message and merges that into a fresh builder, so
     * both builders share one read-only list and each copies before appending.
     */
    private EntryListBuilder duplicate() {
        return new EntryListBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final MessageBuilderBase mergeFrom(AbstractMessage abstractMessage) {
        return mergeFrom((EntryList) abstractMessage);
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
        return EntryList.getDefaultInstance();
    }

    /**
     * Throws UninitializedMessageException when any entry is uninitialized.
     */
    @Override
    public final MessageLite build() {
        EntryList entryList = buildPartial();
        if (entryList.isInitialized()) {
            return entryList;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageLiteBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseInternal(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final AbstractMessage getDefaultMessageForType() {
        return EntryList.getDefaultInstance();
    }

    @Override
    public final MessageBuilderBase cloneBuilder() {
        return duplicate();
    }

    @Override
    public final MessageLiteBuilderBase cloneLiteBuilder() {
        return duplicate();
    }

    /**
     * If the builder owns a mutable list, it is wrapped read-only and ownership is given up, so
     * the built message and the builder share that view and the next merge copies instead of
     * calling addAll on the read-only wrapper.
     */
    private EntryList buildPartial() {
        EntryList entryList = new EntryList(this, (byte) 0);
        if ((this.bitField0 & 1) == 1) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0 &= -2;
        }
        entryList.entries = this.entries;
        return entryList;
    }

    public final EntryListBuilder mergeFrom(EntryList entryList) {
        // Merging the default instance adds nothing, not even unknown bytes.
        if (entryList != EntryList.getDefaultInstance()) {
            if (!entryList.entries.isEmpty()) {
                // An empty builder adopts the other list by reference; otherwise it copies into
                // its own ArrayList once and appends, so 2 held entries plus 3 merged give 5.
                if (this.entries.isEmpty()) {
                    this.entries = entryList.entries;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.entries = new ArrayList<>(this.entries);
                        this.bitField0 |= 1;
                    }
                    this.entries.addAll(entryList.entries);
                }
            }
            this.unknownFields = this.unknownFields.concat(entryList.unknownFields);
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        for (int i = 0; i < this.entries.size(); i++) {
            if (!this.entries.get(i).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    private EntryListBuilder parseInternal(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        EntryList entryList = null;
        EntryList parsed;
        try {
            try {
                parsed = EntryList.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the entries read so far are merged before the exception is
                // rethrown, so the builder keeps the partial content.
                entryList = (EntryList) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            if (entryList != null) {
                mergeFrom(entryList);
            }
            throw th;
        }
        if (parsed != null) {
            mergeFrom(parsed);
        }
        return this;
    }
}
