/*
 * Holds a list of Entry messages encoded as repeated field 1, plus any unrecognized bytes. The
 * stream constructor appends each field-1 record in input order to a list it allocates on the
 * first one and makes unmodifiable when parsing ends, while other tags go to unknownFields.
 * getSerializedSize caches the encoded length and writeTo writes each entry in list order followed
 * by the unknown bytes; isInitialized, equals and hashCode work element by element.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryList extends AbstractMessage implements EntryListOrBuilder {
    private static final EntryList DEFAULT_INSTANCE = new EntryList();
    private static volatile MutableMessageLite mutableDefault = null;
    public static MessageParser<EntryList> PARSER;
    final ByteString unknownFields;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Shared empty list until entries are read; a parsed list is wrapped read-only when parsing
     * ends.
     */
    List<Entry> entries;

    static {
        PARSER = new EntryListParser();
        // The no-argument constructor leaves entries null, so the default instance is given the
        // empty list here.
        DEFAULT_INSTANCE.entries = Collections.emptyList();
    }

    private EntryList() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    private EntryList(MessageBuilderBase messageBuilderBase) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = messageBuilderBase.getUnknownFields();
    }

    EntryList(MessageBuilderBase messageBuilderBase, byte b) {
        this(messageBuilderBase);
    }

    private EntryList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.entries = Collections.emptyList();
            ByteStringOutput output = ByteString.newOutput();
            CodedOutputStream codedOutput = CodedOutputStream.newInstance(output);
            boolean done = false;
            // Bit 1 records that a private ArrayList has replaced the shared empty list, so the
            // list is allocated once, on the first entry, and wrapped read-only only if it was
            // allocated.
            int mutableBits = 0;
            try {
                while (!done) {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 as a length-delimited message; each occurrence
                        // appends, so three such records give a three-element list in input order.
                        case 10:
                            if ((mutableBits & 1) != 1) {
                                this.entries = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.entries.add(codedInputStream.readMessage(Entry.PARSER, extensionRegistryLite));
                            break;
                        default:
                            if (parseUnknownField(codedInputStream, codedOutput, extensionRegistryLite, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Hands the partly read list to the caller; the finally block below runs before
                // the exception leaves this constructor, so that list is already read-only.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutableBits & 1) == 1) {
                    this.entries = Collections.unmodifiableList(this.entries);
                }
                try {
                    codedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = output.toByteString();
                }
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    EntryList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte b) {
        this(codedInputStream, extensionRegistryLite);
    }

    public static EntryList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int entryCount() {
        return this.entries.size();
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        return EntryListBuilder.create().mergeFrom(this);
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        return EntryListBuilder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageParser<EntryList> getParserForType() {
        return PARSER;
    }

    /**
     * Every entry must be initialized; an empty list counts as initialized. The result is cached
     * in memoizedIsInitialized.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == -1) {
            for (int i = 0; i < entryCount(); i++) {
                if (!this.entries.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        if (isInitialized == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the memoized size before writing; the result is unused here.
        getSerializedSize();
        for (int i = 0; i < this.entries.size(); i++) {
            codedOutputStream.writeMessage(1, this.entries.get(i));
        }
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.entries.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.entries.get(i));
        }
        // For example, two entries of 4 encoded bytes each cost 6 bytes apiece (tag 10, a one-byte
        // length, the body), giving 12 plus the unknown bytes.
        size = this.unknownFields.size() + size;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryList)) {
            return super.equals(obj);
        }
        // List equality compares entries pairwise in order with Entry.equals, so the same entries
        // in a different order are unequal.
        return this.entries.equals(((EntryList) obj).entries)
                && this.unknownFields.equals(((EntryList) obj).unknownFields);
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hashCode = EntryList.class.hashCode() + 779;
        // An empty list mixes in nothing, just as absent singular fields are skipped in
        // Entry.hashCode.
        if (entryCount() > 0) {
            hashCode = (53 * ((hashCode * 37) + 1)) + this.entries.hashCode();
        }
        hashCode = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
