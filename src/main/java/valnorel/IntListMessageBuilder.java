/*
 * Mutable counterpart of IntListMessage2 that collects lists and optional values and turns them
 * into a message with buildPartial or build. Lists are copy-on-write: the builder may hold a
 * message's read-only list until the first append copies it into its own ArrayList, tracked by
 * ownership bits in bitField0. Data arrives through mergeFrom, either from a message or from a
 * stream that IntListMessage2.PARSER parses whole before merging. buildPartial hands the current
 * lists to the new message and drops ownership, so later edits to the builder never reach a built
 * message.
 */
package valnorel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListMessageBuilder extends MessageBuilderBase implements IntListMessageOrBuilder
{
    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 mean the matching list is an ArrayList this builder owns and may
     * append to; 0x8 and 0x20 mark fourthValue and sixthValue as set.
     */
    private int bitField0;
    private List<Integer> firstIds;
    private List<Integer> secondIds;
    private List<Integer> thirdIds;
    private int fourthValue;
    private List<Integer> fifthIds;
    private int sixthValue;
    
    /**
     * Lists start as the shared immutable empty list; the int fields start at 0 with no presence
     * bit.
     */
    IntListMessageBuilder() {
        this.firstIds = Collections.emptyList();
        this.secondIds = Collections.emptyList();
        this.thirdIds = Collections.emptyList();
        this.fifthIds = Collections.emptyList();
    }
    
    static IntListMessageBuilder create() {
        return new IntListMessageBuilder();
    }
    
    @Override
    public final MessageBuilderBase mergeFrom(final GeneratedMessageBase message) {
        // The cast throws ClassCastException for any other message type.
        return this.mergeFrom((IntListMessage2)message);
    }
    
    @Override
    public final AbstractMessageLiteBuilder mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Both stream entry points add the parsed fields to this builder's contents rather than
        // replacing them.
        return this.parsePartialFrom(codedInputStream, extensionRegistryLite);
    }
    
    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }
    
    @Override
    public final MessageLiteBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return this.parsePartialFrom(codedInputStream, extensionRegistryLite);
    }
    
    @Override
    public final DefaultInstanceType build() {
        // The message's isInitialized always returns true, so this returns buildPartial's result
        // and the exception is not reached.
        final IntListMessage2 result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new UninitializedMessageException();
    }
    
    @Override
    public final DefaultInstanceType getDefaultInstanceForType() {
        return IntListMessage2.getDefaultInstance();
    }
    
    @Override
    public final GeneratedMessageBase getDefaultMessageForType() {
        return IntListMessage2.getDefaultInstance();
    }
    
    @Override
    public final MessageBuilderBase cloneBuilderBase() {
        return this.cloneBuilder();
    }
    
    @Override
    public final AbstractMessageLiteBuilder cloneAbstractBuilder() {
        return this.cloneBuilder();
    }
    
    /**
     * Building a partial message and merging it into a fresh builder copies every field. As a side
     * effect this builder gives up ownership of its lists, so both builders copy a list before
     * their next append to it.
     */
    public IntListMessageBuilder cloneBuilder() {
        return new IntListMessageBuilder().mergeFrom(this.buildPartial());
    }
    
    private IntListMessage2 buildPartial() {
        // The constructor takes the unknown fields from this builder; every other field is
        // assigned below.
        final IntListMessage2 intListMessage2 = new IntListMessage2(this, (byte)0);
        final int fromBits = this.bitField0;
        int toBits = 0;
        // An owned list is wrapped read-only and its ownership bit cleared before the message gets
        // it, so message and builder can share it. Example: bitField0 0x29 leaves the builder with
        // 0x28 and gives the message bits 0x3.
        if ((this.bitField0 & 0x1) == 0x1) {
            this.firstIds = Collections.unmodifiableList(this.firstIds);
            this.bitField0 &= 0xFFFFFFFE;
        }
        intListMessage2.firstIds = this.firstIds;
        if ((this.bitField0 & 0x2) == 0x2) {
            this.secondIds = Collections.unmodifiableList(this.secondIds);
            this.bitField0 &= 0xFFFFFFFD;
        }
        intListMessage2.secondIds = this.secondIds;
        if ((this.bitField0 & 0x4) == 0x4) {
            this.thirdIds = Collections.unmodifiableList(this.thirdIds);
            this.bitField0 &= 0xFFFFFFFB;
        }
        intListMessage2.thirdIds = this.thirdIds;
        // The builder's presence bits 0x8 and 0x20 become the message's bits 0x1 and 0x2
        if ((fromBits & 0x8) == 0x8) {
            toBits = 1;
        }
        intListMessage2.fourthValue = this.fourthValue;
        if ((this.bitField0 & 0x10) == 0x10) {
            this.fifthIds = Collections.unmodifiableList(this.fifthIds);
            this.bitField0 &= 0xFFFFFFEF;
        }
        intListMessage2.fifthIds = this.fifthIds;
        if ((fromBits & 0x20) == 0x20) {
            toBits |= 0x2;
        }
        intListMessage2.sixthValue = this.sixthValue;
        intListMessage2.bitField0 = toBits;
        return intListMessage2;
    }
    
    /**
     * Merging the default instance changes nothing. Lists append using the same copy-on-write rule
     * as PackedIntListsBuilder, keeping duplicates.
     */
    public final IntListMessageBuilder mergeFrom(final IntListMessage2 intListMessage2) {
        if (intListMessage2 == IntListMessage2.getDefaultInstance()) {
            return this;
        }
        if (!intListMessage2.firstIds.isEmpty()) {
            // An empty builder list takes the other message's read-only list by reference, with no
            // copy and no ownership.
            if (this.firstIds.isEmpty()) {
                this.firstIds = intListMessage2.firstIds;
                this.bitField0 &= 0xFFFFFFFE;
            }
            else {
                // A list not yet owned is copied once into an ArrayList, and later merges append
                // in place. Example: [1, 2] merged with [2, 3] gives [1, 2, 2, 3].
                if ((this.bitField0 & 0x1) != 0x1) {
                    this.firstIds = new ArrayList<Integer>(this.firstIds);
                    this.bitField0 |= 0x1;
                }
                this.firstIds.addAll(intListMessage2.firstIds);
            }
        }
        if (!intListMessage2.secondIds.isEmpty()) {
            if (this.secondIds.isEmpty()) {
                this.secondIds = intListMessage2.secondIds;
                this.bitField0 &= 0xFFFFFFFD;
            }
            else {
                if ((this.bitField0 & 0x2) != 0x2) {
                    this.secondIds = new ArrayList<Integer>(this.secondIds);
                    this.bitField0 |= 0x2;
                }
                this.secondIds.addAll(intListMessage2.secondIds);
            }
        }
        if (!intListMessage2.thirdIds.isEmpty()) {
            if (this.thirdIds.isEmpty()) {
                this.thirdIds = intListMessage2.thirdIds;
                this.bitField0 &= 0xFFFFFFFB;
            }
            else {
                if ((this.bitField0 & 0x4) != 0x4) {
                    this.thirdIds = new ArrayList<Integer>(this.thirdIds);
                    this.bitField0 |= 0x4;
                }
                this.thirdIds.addAll(intListMessage2.thirdIds);
            }
        }
        // A value present in the source overwrites the builder's; an absent one leaves it
        // untouched.
        if (intListMessage2.hasFourthValue()) {
            final int fourthValue = intListMessage2.getFourthValue();
            this.bitField0 |= 0x8;
            this.fourthValue = fourthValue;
        }
        if (!intListMessage2.fifthIds.isEmpty()) {
            if (this.fifthIds.isEmpty()) {
                this.fifthIds = intListMessage2.fifthIds;
                this.bitField0 &= 0xFFFFFFEF;
            }
            else {
                if ((this.bitField0 & 0x10) != 0x10) {
                    this.fifthIds = new ArrayList<Integer>(this.fifthIds);
                    this.bitField0 |= 0x10;
                }
                this.fifthIds.addAll(intListMessage2.fifthIds);
            }
        }
        if (intListMessage2.hasSixthValue()) {
            final int sixthValue = intListMessage2.getSixthValue();
            this.bitField0 |= 0x20;
            this.sixthValue = sixthValue;
        }
        // Unknown bytes of the merged message are appended after those already held.
        this.unknownFields = this.unknownFields.concat(intListMessage2.unknownFields);
        return this;
    }
    
    @Override
    public final boolean isInitialized() {
        return true;
    }
    
    /**
     * On a parse error the exception's unfinished message, if any, is merged in the finally block
     * before the exception propagates. Any other failure leaves the variable null, so nothing is
     * merged.
     */
    private IntListMessageBuilder parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        IntListMessage2 intListMessage2 = null;
        try {
            intListMessage2 = IntListMessage2.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException ex) {
            // Keep whatever was read before the failure
            intListMessage2 = (IntListMessage2)ex.getUnfinishedMessage();
            throw ex;
        }
        finally {
            if (intListMessage2 != null) {
                this.mergeFrom(intListMessage2);
            }
        }
        return this;
    }
}
