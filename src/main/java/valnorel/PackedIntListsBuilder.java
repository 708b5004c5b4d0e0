/*
 * Collects the ten int lists of a PackedIntLists message and hands them to a new message in
 * buildPartial. Every input path (merging a message, the two stream overloads, and the clone
 * paths) ends in mergeFrom(PackedIntLists), the only method that appends values. build and every
 * clone path go through buildPartial, which gives up ownership of the lists. bitField is the state
 * the two sides share: a merge sets a bit when it copies a list, and a build clears it. Because of
 * those bits, calls may come in any order and a built message's lists never change afterwards.
 */
package valnorel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for PackedIntLists with ten repeated int lists. A set bit in bitField means this builder
 * owns that list as a mutable ArrayList. A clear bit means the list may be shared, either the
 * empty singleton or a built message's list, so it must be copied before any append.
 */
public final class PackedIntListsBuilder extends MessageBuilderBase
        implements PackedIntListsOrBuilder
{
    /**
     * Bit 0x1 stands for firstValues, 0x2 for secondValues, and so on up to 0x200 for tenthValues;
     * no higher bit is ever set. Example: after copy-on-write appends to the first and fourth
     * lists, the value is 0x1 | 0x8 = 0x9.
     */
    private int bitField;
    /**
     * None of the ten lists is ever null as long as the merged messages' lists are not. Each one
     * is only ever the empty singleton, a list adopted from a message, an owned ArrayList copy, or
     * an unmodifiable wrapper.
     */
    private List<Integer> firstValues;
    private List<Integer> secondValues;
    private List<Integer> thirdValues;
    private List<Integer> fourthValues;
    private List<Integer> fifthValues;
    private List<Integer> sixthValues;
    private List<Integer> seventhValues;
    private List<Integer> eighthValues;
    private List<Integer> ninthValues;
    private List<Integer> tenthValues;
    
    /**
     * Every list starts as the shared immutable empty list with its bit clear, so the first merge
     * can adopt a message's list without copying it.
     */
    PackedIntListsBuilder() {
        this.firstValues = Collections.emptyList();
        this.secondValues = Collections.emptyList();
        this.thirdValues = Collections.emptyList();
        this.fourthValues = Collections.emptyList();
        this.fifthValues = Collections.emptyList();
        this.sixthValues = Collections.emptyList();
        this.seventhValues = Collections.emptyList();
        this.eighthValues = Collections.emptyList();
        this.ninthValues = Collections.emptyList();
        this.tenthValues = Collections.emptyList();
    }
    
    static PackedIntListsBuilder create() {
        return new PackedIntListsBuilder();
    }
    
    /**
     * Passing any other message type throws ClassCastException at the cast.
     */
    @Override
    public final MessageBuilderBase mergeFrom(final GeneratedMessageBase message) {
        return this.mergeFrom((PackedIntLists)message);
    }
    
    @Override
    public final AbstractMessageLiteBuilder mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // The parsed values are appended after those the builder already holds, in the same way as
        // merging a built message.
        return this.parsePartialFrom(codedInputStream, extensionRegistryLite);
    }
    
    /**
     * Returns a new builder, not a message.
     */
    @Override
    public final Object clone() {
        return this.buildPartialCopy();
    }
    
    @Override
    public final MessageLiteBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Does the same as mergeFromStream and differs only in its declared return type.
        return this.parsePartialFrom(codedInputStream, extensionRegistryLite);
    }
    
    @Override
    public final DefaultInstanceType build() {
        // buildPartial has already cleared every ownership bit before the check below. If the
        // build then throws, the next append still copies rather than changing lists the dropped
        // message shared.
        final PackedIntLists result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new UninitializedMessageException();
    }
    
    @Override
    public final DefaultInstanceType getDefaultInstanceForType() {
        // This and getDefaultMessageForType return the same default instance under two return
        // types.
        return PackedIntLists.getDefaultInstance();
    }
    
    @Override
    public final GeneratedMessageBase getDefaultMessageForType() {
        return PackedIntLists.getDefaultInstance();
    }
    
    @Override
    public final MessageBuilderBase cloneBuilderBase() {
        // clone, cloneBuilderBase and cloneAbstractBuilder all share this one copy path.
        return this.buildPartialCopy();
    }
    
    @Override
    public final AbstractMessageLiteBuilder cloneAbstractBuilder() {
        return this.buildPartialCopy();
    }
    
    /**
     * The copy goes through buildPartial, so afterwards both builders hold the same unmodifiable
     * lists with bits clear. Each one copies again before its next append, and neither sees the
     * other's later changes.
     */
    private PackedIntListsBuilder buildPartialCopy() {
        // The new builder's lists are all empty, so every non-empty list takes the adopt branch of
        // mergeFrom and no element is copied here. The message from buildPartial is always new, so
        // it never equals the default instance and is never skipped.
        return new PackedIntListsBuilder().mergeFrom(this.buildPartial());
    }
    
    /**
     * Each owned list is wrapped unmodifiable and its bit cleared before the message receives it.
     * Builder and message then share one list, and a later merge copies it instead of changing
     * what the message holds. Building twice with no changes in between hands out the same list
     * objects.
     */
    private PackedIntLists buildPartial() {
        // The message is created first, and its ten fields are set directly below from the
        // builder's lists.
        final PackedIntLists packedIntLists = new PackedIntLists(this, (byte)0);
        // Example: with bitField 0x1, the first list is wrapped and the mask 0xFFFFFFFE leaves
        // 0x0; every other bit is untouched.
        if ((this.bitField & 0x1) == 0x1) {
            this.firstValues = Collections.unmodifiableList(this.firstValues);
            this.bitField &= 0xFFFFFFFE;
        }
        // A list whose bit is clear goes over as it is: either the empty singleton or a list
        // adopted from another message, shared by reference.
        packedIntLists.values1 = this.firstValues;
        if ((this.bitField & 0x2) == 0x2) {
            this.secondValues = Collections.unmodifiableList(this.secondValues);
            this.bitField &= 0xFFFFFFFD;
        }
        packedIntLists.values2 = this.secondValues;
        if ((this.bitField & 0x4) == 0x4) {
            this.thirdValues = Collections.unmodifiableList(this.thirdValues);
            this.bitField &= 0xFFFFFFFB;
        }
        packedIntLists.values3 = this.thirdValues;
        if ((this.bitField & 0x8) == 0x8) {
            this.fourthValues = Collections.unmodifiableList(this.fourthValues);
            this.bitField &= 0xFFFFFFF7;
        }
        packedIntLists.values4 = this.fourthValues;
        if ((this.bitField & 0x10) == 0x10) {
            this.fifthValues = Collections.unmodifiableList(this.fifthValues);
            this.bitField &= 0xFFFFFFEF;
        }
        packedIntLists.values5 = this.fifthValues;
        if ((this.bitField & 0x20) == 0x20) {
            this.sixthValues = Collections.unmodifiableList(this.sixthValues);
            this.bitField &= 0xFFFFFFDF;
        }
        packedIntLists.values6 = this.sixthValues;
        if ((this.bitField & 0x40) == 0x40) {
            this.seventhValues = Collections.unmodifiableList(this.seventhValues);
            this.bitField &= 0xFFFFFFBF;
        }
        packedIntLists.values7 = this.seventhValues;
        if ((this.bitField & 0x80) == 0x80) {
            this.eighthValues = Collections.unmodifiableList(this.eighthValues);
            this.bitField &= 0xFFFFFF7F;
        }
        packedIntLists.values8 = this.eighthValues;
        if ((this.bitField & 0x100) == 0x100) {
            this.ninthValues = Collections.unmodifiableList(this.ninthValues);
            this.bitField &= 0xFFFFFEFF;
        }
        packedIntLists.values9 = this.ninthValues;
        if ((this.bitField & 0x200) == 0x200) {
            this.tenthValues = Collections.unmodifiableList(this.tenthValues);
            this.bitField &= 0xFFFFFDFF;
        }
        // Every field is assigned even when its list is empty, so the built message gets a list in
        // each of its ten fields.
        packedIntLists.values10 = this.tenthValues;
        return packedIntLists;
    }
    
    /**
     * Merging the default instance changes nothing. Lists append in order: [1, 2] merged with [3]
     * gives [1, 2, 3]. Duplicates are kept.
     */
    public final PackedIntListsBuilder mergeFrom(final PackedIntLists packedIntLists) {
        // The check is by reference. A separate message whose lists are all empty still goes
        // through the checks below: its lists are skipped, and only its unknown fields are added.
        if (packedIntLists == PackedIntLists.getDefaultInstance()) {
            return this;
        }
        // An empty incoming list is skipped entirely, so it never causes a copy or changes a bit.
        if (!packedIntLists.values1.isEmpty()) {
            // An empty builder list just adopts the other list with no copy. The bit is cleared
            // because that list belongs to the other message and must be copied before any append.
            if (this.firstValues.isEmpty()) {
                this.firstValues = packedIntLists.values1;
                this.bitField &= 0xFFFFFFFE;
            }
            else {
                // Copy-on-write: only the first append after an adopt or a build pays for the
                // copy. Later appends reuse the owned ArrayList.
                if ((this.bitField & 0x1) != 0x1) {
                    // Example: the builder adopted [1, 2] from message A with bit 0x1 clear.
                    // Merging [3] copies the list into a new ArrayList, sets 0x1 and appends, so A
                    // still holds [1, 2].
                    this.firstValues = new ArrayList<Integer>(this.firstValues);
                    this.bitField |= 0x1;
                }
                // The append always lands in a list this builder owns, so neither the source
                // message nor any built message sees the new values.
                this.firstValues.addAll(packedIntLists.values1);
            }
        }
        // The other nine lists repeat the same three cases (skip, adopt, or copy and append), each
        // with its own bit, from 0x2 for the second list up to 0x200 for the tenth.
        if (!packedIntLists.values2.isEmpty()) {
            if (this.secondValues.isEmpty()) {
                this.secondValues = packedIntLists.values2;
                // The mask 0xFFFFFFFD clears only bit 0x2, so ownership of the other lists is
                // kept.
                this.bitField &= 0xFFFFFFFD;
            }
            else {
                if ((this.bitField & 0x2) != 0x2) {
                    this.secondValues = new ArrayList<Integer>(this.secondValues);
                    this.bitField |= 0x2;
                }
                this.secondValues.addAll(packedIntLists.values2);
            }
        }
        if (!packedIntLists.values3.isEmpty()) {
            if (this.thirdValues.isEmpty()) {
                this.thirdValues = packedIntLists.values3;
                this.bitField &= 0xFFFFFFFB;
            }
            else {
                if ((this.bitField & 0x4) != 0x4) {
                    this.thirdValues = new ArrayList<Integer>(this.thirdValues);
                    this.bitField |= 0x4;
                }
                this.thirdValues.addAll(packedIntLists.values3);
            }
        }
        if (!packedIntLists.values4.isEmpty()) {
            if (this.fourthValues.isEmpty()) {
                this.fourthValues = packedIntLists.values4;
                this.bitField &= 0xFFFFFFF7;
            }
            else {
                if ((this.bitField & 0x8) != 0x8) {
                    this.fourthValues = new ArrayList<Integer>(this.fourthValues);
                    this.bitField |= 0x8;
                }
                this.fourthValues.addAll(packedIntLists.values4);
            }
        }
        if (!packedIntLists.values5.isEmpty()) {
            if (this.fifthValues.isEmpty()) {
                this.fifthValues = packedIntLists.values5;
                this.bitField &= 0xFFFFFFEF;
            }
            else {
                if ((this.bitField & 0x10) != 0x10) {
                    this.fifthValues = new ArrayList<Integer>(this.fifthValues);
                    this.bitField |= 0x10;
                }
                this.fifthValues.addAll(packedIntLists.values5);
            }
        }
        if (!packedIntLists.values6.isEmpty()) {
            if (this.sixthValues.isEmpty()) {
                this.sixthValues = packedIntLists.values6;
                this.bitField &= 0xFFFFFFDF;
            }
            else {
                if ((this.bitField & 0x20) != 0x20) {
                    this.sixthValues = new ArrayList<Integer>(this.sixthValues);
                    this.bitField |= 0x20;
                }
                this.sixthValues.addAll(packedIntLists.values6);
            }
        }
        if (!packedIntLists.values7.isEmpty()) {
            if (this.seventhValues.isEmpty()) {
                this.seventhValues = packedIntLists.values7;
                this.bitField &= 0xFFFFFFBF;
            }
            else {
                if ((this.bitField & 0x40) != 0x40) {
                    this.seventhValues = new ArrayList<Integer>(this.seventhValues);
                    this.bitField |= 0x40;
                }
                this.seventhValues.addAll(packedIntLists.values7);
            }
        }
        if (!packedIntLists.values8.isEmpty()) {
            if (this.eighthValues.isEmpty()) {
                this.eighthValues = packedIntLists.values8;
                this.bitField &= 0xFFFFFF7F;
            }
            else {
                if ((this.bitField & 0x80) != 0x80) {
                    this.eighthValues = new ArrayList<Integer>(this.eighthValues);
                    this.bitField |= 0x80;
                }
                this.eighthValues.addAll(packedIntLists.values8);
            }
        }
        if (!packedIntLists.values9.isEmpty()) {
            if (this.ninthValues.isEmpty()) {
                this.ninthValues = packedIntLists.values9;
                this.bitField &= 0xFFFFFEFF;
            }
            else {
                if ((this.bitField & 0x100) != 0x100) {
                    this.ninthValues = new ArrayList<Integer>(this.ninthValues);
                    this.bitField |= 0x100;
                }
                this.ninthValues.addAll(packedIntLists.values9);
            }
        }
        // Last list; 0x200 is the highest bit this builder uses.
        if (!packedIntLists.values10.isEmpty()) {
            if (this.tenthValues.isEmpty()) {
                this.tenthValues = packedIntLists.values10;
                this.bitField &= 0xFFFFFDFF;
            }
            else {
                if ((this.bitField & 0x200) != 0x200) {
                    this.tenthValues = new ArrayList<Integer>(this.tenthValues);
                    this.bitField |= 0x200;
                }
                this.tenthValues.addAll(packedIntLists.values10);
            }
        }
        // Unknown fields accumulate, so merging the same message twice stores its unknown bytes
        // twice.
        this.unknownFields = this.unknownFields.concat(packedIntLists.unknownFields);
        // Returns this same builder for chaining; buildPartialCopy relies on it to return the new
        // copy it merged into.
        return this;
    }
    
    /**
     * There are no required fields, so any builder state can be built.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }
    
    /**
     * Parses one whole message from the stream and merges it into this builder. On a parse error,
     * the finally block still merges the partial message carried by the exception before the error
     * propagates.
     */
    private PackedIntListsBuilder parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Starts null so the finally block can tell whether any message, complete or partial, was
        // obtained.
        PackedIntLists packedIntLists = null;
        try {
            // The parser builds a whole new message. Its values reach this builder only in the
            // finally block, after parsing has stopped.
            packedIntLists = PackedIntLists.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException ex) {
            // Keep whatever was read before the failure
            packedIntLists = (PackedIntLists)ex.getUnfinishedMessage();
            throw ex;
        }
        finally {
            // Null when the exception carried no unfinished message or a different exception was
            // thrown; then the builder is left unchanged.
            if (packedIntLists != null) {
                // On success this is the ordinary path that merges the parsed message.
                this.mergeFrom(packedIntLists);
            }
        }
        // Reached only when parsing succeeded; on failure the exception leaves after the merge.
        return this;
    }
}
