/*
 * Mutable protobuf-style message holding two repeated nested-message fields: RecordBundle elements
 * as field 1 and RecordGroup elements as field 2, plus any unknown fields read from input. Both
 * lists are created lazily, so a null list and an empty list both count as zero elements. readFrom
 * appends parsed elements, and mergeWith concatenates another message's lists; clone and toBuilder
 * are both built on mergeWith. writeTo streams both lists in field order and checks the bytes it
 * wrote against the cached size, so getSerializedSize has to be called first.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheConfig extends AbstractMessage implements Message2 {
    private static volatile Descriptor descriptor = null;
    /**
     * Shared default instance built with the byte constructor; mergeWith skips it entirely, so
     * merging it changes nothing.
     */
    private static final CacheConfig defaultInstance = new CacheConfig((byte) 0);
    /**
     * Assigned in the static block, after defaultInstance exists, because that instance is passed
     * to ParserFactory.create.
     */
    public static Parser<CacheConfig> parser;
    /**
     * Null until the first element is added; each reader either checks for null or goes through
     * the null-tolerant count and list helpers.
     */
    private List<RecordBundle> rules = null;
    private List<RecordGroup> entries = null;

    static {
        defaultInstance.memoizedIsInitialized = false;
        parser = ParserFactory.create(defaultInstance);
    }

    @Override
    public final AbstractMessage mergeFrom(AbstractMessage message) {
        // A message of any other type fails the cast with ClassCastException.
        return mergeWith((CacheConfig)message);
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    @Override
    public final Descriptor getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final AbstractMessage getDefaultMessage() {
        return defaultInstance;
    }

    @Override
    public final Message2 toBuilder() {
        // Like clone, returns a fresh instance into which this message has been merged.
        return duplicate();
    }

    @Override
    public final Message2 newBuilderForType() {
        return new CacheConfig();
    }

    public static CacheConfig newInstance() {
        return new CacheConfig();
    }

    public static CacheConfig getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Parser<CacheConfig> getParserForType() {
        return parser;
    }

    /**
     * Creates the backing list on first write, so a message that never receives a rule keeps a
     * null list.
     */
    private void ensureRulesIsMutable() {
        if(this.rules == null) {
            this.rules = new ArrayList();
        }

    }

    private int getRulesCount() {
        return this.rules == null? 0:this.rules.size();
    }

    private List<RecordBundle> getRulesList() {
        // Read-only view in which null shows up as an empty list, so equals treats a missing list
        // and an empty one alike.
        return this.rules == null? Collections.emptyList():Collections.unmodifiableList(this.rules);
    }

    private void ensureEntriesIsMutable() {
        if(this.entries == null) {
            this.entries = new ArrayList();
        }

    }

    private int getEntriesCount() {
        return this.entries == null? 0:this.entries.size();
    }

    private List<RecordGroup> getEntriesList() {
        return this.entries == null? Collections.emptyList():Collections.unmodifiableList(this.entries);
    }

    @Override
    public final boolean isInitialized() {
        int entryIndex = 0;
        boolean initialized = false;

        // The labeled block lets the first uninitialised element jump straight to the return with
        // initialized still false. Only when every rule and every entry passes is true assigned,
        // so a message with no elements counts as initialised.
        checks: {
            for(int ruleIndex = 0; ruleIndex < this.getRulesCount(); ++ruleIndex) {
                if(!this.rules.get(ruleIndex).isInitialized()) {
                    break checks;
                }
            }

            while(entryIndex < this.getEntriesCount()) {
                if(!this.entries.get(entryIndex).isInitialized()) {
                    break checks;
                }

                ++entryIndex;
            }

            initialized = true;
        }

        return initialized;
    }

    private CacheConfig duplicate() {
        // The fresh instance is neither this nor the default instance, so mergeWith neither throws
        // nor skips the copy.
        return (new CacheConfig()).mergeWith(this);
    }

    public final CacheConfig mergeWith(CacheConfig other) {
        // Self-merge is rejected before checkMutable or any field is touched.
        if(this == other) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        } else {
            this.checkMutable();
            if(other != defaultInstance) {
                // This list is created only when other has at least one rule, so merging two empty
                // messages leaves both lists null.
                if(other.rules != null && !other.rules.isEmpty()) {
                    this.ensureRulesIsMutable();
                    MessageLists.addAll(other.rules, this.rules);
                }

                if(other.entries != null && !other.entries.isEmpty()) {
                    this.ensureEntriesIsMutable();
                    MessageLists.addAll(other.entries, this.entries);
                }

                // Unknown fields are merged on every merge except from the default instance.
                this.unknownFields = this.unknownFields.mergeFrom(other.unknownFields);
            }

            return this;
        }
    }

    @Override
    public final boolean readFrom(CodedInput input, ExtensionRegistry extensionRegistry) {
        this.checkMutable();

        try {
            // Unrecognised fields are re-encoded through unknownFieldsOutput into this builder.
            // They reach unknownFields only when the loop ends normally, so an IOException
            // discards them.
            UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSetFactory.newBuilder();
            CodedOutput unknownFieldsOutput = CodedOutput.newInstance(unknownFieldsBuilder);
            boolean done = false;

            while(true) {
                if(done) {
                    unknownFieldsOutput.flush();
                    this.unknownFields = this.unknownFields.mergeFrom(unknownFieldsBuilder.build());
                    break;
                }

                // A tag is (field << 3) | wireType: 10 is field 1 and 18 is field 2, both
                // length-delimited (type 2).
                int tag = input.readTag();
                RecordBundle rule;
                RecordGroup entry;
                switch(tag) {
                    case 0:
                        // tag 0 marks the end of the input
                        done = true;
                        break;
                    case 10:
                        this.checkMutable();
                        this.ensureRulesIsMutable();
                        rule = RecordBundle.newInstance();
                        // The element joins the list before its body is read, so if readMessage
                        // throws, the partly read element stays in rules and readFrom returns
                        // false.
                        this.rules.add(rule);
                        input.readMessage(rule, extensionRegistry);
                        break;
                    case 18:
                        this.checkMutable();
                        this.ensureEntriesIsMutable();
                        entry = RecordGroup.newInstance();
                        this.entries.add(entry);
                        input.readMessage(entry, extensionRegistry);
                        break;
                    default:
                        // mergeFieldFrom handles every other tag; a false result ends parsing just
                        // as tag 0 does.
                        done = !this.mergeFieldFrom(input, unknownFieldsOutput, extensionRegistry, tag);
                }
            }
        } catch (IOException e) {
            // Failure is reported by the false return rather than by an exception; fields read
            // before the failure stay set.
            return false;
        }

        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        // Positions taken before and after measure exactly the bytes this call writes.
        int start = output.position();
        if(this.rules != null) {
            for(int index = 0; index < this.rules.size(); ++index) {
                output.writeMessage(1, this.rules.get(index));
            }
        }

        if(this.entries != null) {
            for(int index = 0; index < this.entries.size(); ++index) {
                output.writeMessage(2, this.entries.get(index));
            }
        }

        output.writeUnknownFields(this.unknownFields);
        int end = output.position();
        // getSerializedSize computes the same field-by-field sum and stores it in
        // memoizedSerializedSize. Changing either list between that call and this one makes the
        // counts differ and throws here.
        if(this.getCachedSize() != end - start) {
            throw new RuntimeException("Serialized size doesn\'t match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if(this.rules != null) {
            for(int index = 0; index < this.rules.size(); ++index) {
                size += CodedOutput.computeMessageSize(1, this.rules.get(index));
            }
        }

        if(this.entries != null) {
            for(int index = 0; index < this.entries.size(); ++index) {
                size += CodedOutput.computeMessageSize(2, this.entries.get(index));
            }
        }

        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(obj != this) {
            boolean equal;
            if(!(obj instanceof CacheConfig)) {
                // Objects that are not a CacheConfig fall back to the superclass comparison.
                equal = super.equals(obj);
            } else {
                CacheConfig other = (CacheConfig) obj;
                // Lists are compared element by element in order.
                if(this.getRulesList().equals(other.getRulesList()) && this.getEntriesList().equals(other.getEntriesList())
                        && this.unknownFields.equals(other.unknownFields)) {
                    equal = result;
                } else {
                    equal = false;
                }
            }

            result = equal;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = 41;
        if(this.getRulesCount() > 0) {
            // 80454 is (41 * 37 + 1) * 53, the field-1 mixing step applied to the seed 41. Empty
            // lists are skipped, so a message with no elements hashes to 41 * 29 plus the
            // unknown-field hash.
            hash = 80454 + this.getRulesList().hashCode();
        }

        if(this.getEntriesCount() > 0) {
            // Field 2 mixes in its own number; with no rules, the prefix is (41 * 37 + 2) * 53 =
            // 80507.
            hash = (hash * 37 + 2) * 53 + this.getEntriesList().hashCode();
        }

        return hash * 29 + this.unknownFields.hashCode();
    }

    private CacheConfig() {
    }

    /**
     * Called only to build defaultInstance; the byte argument merely tells it apart from the
     * no-argument constructor.
     */
    private CacheConfig(byte unused) {
    }
}
