/*
 * Holds ten repeated 32-bit integer fields, numbered 1 to 10, plus unknown fields, and reads and
 * writes them in the protobuf wire format. Parsing through mergeFrom(InputBuffer, ...) appends
 * values to lists that are created on first use, and it accepts both one varint per tag and packed
 * runs; merging from another message appends that message's values. getSerializedSize computes and
 * stores the byte length that writeTo later checks against what it actually wrote, so it must be
 * called after the last change and before writeTo. A null list and an empty list count as the same
 * value in equals and hashCode. A shared default instance and its parser are set up once during
 * class initialization.
 */
package valnorel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntListMessage extends AbstractMessage implements Descriptor2 {
    private static volatile DefaultInstanceType descriptor = null;
    /**
     * Shared empty instance built through the byte constructor; mergeFrom treats it as having
     * nothing to merge, and PARSER is built from it.
     */
    private static final IntListMessage DEFAULT_INSTANCE = new IntListMessage((byte) 0);
    /**
     * Assigned once in the static block from DEFAULT_INSTANCE; getParserForType returns this
     * field.
     */
    public static MessageParser<IntListMessage> PARSER;
    /**
     * Each list stays null until a value for its field is parsed or merged in, and the getters,
     * equals and hashCode treat null the same as empty, so code touching these fields must handle
     * both. The digit in each name is its wire field number, so values10 is field 10 whatever the
     * declaration order.
     */
    private List<Integer> values1 = null;
    private List<Integer> values10 = null;
    private List<Integer> values2 = null;
    private List<Integer> values3 = null;
    private List<Integer> values4 = null;
    private List<Integer> values5 = null;
    private List<Integer> values6 = null;
    private List<Integer> values7 = null;
    private List<Integer> values8 = null;
    private List<Integer> values9 = null;

    /**
     * Returns a new empty message, not a copy of this one; toBuilder and clone are the copying
     * counterparts.
     */
    @Override
    public final Descriptor2 newBuilderForType() {
        return new IntListMessage();
    }

    @Override
    public final Object clone() {
        // Goes through cloneMessage, so the result is a separate message with its own lists.
        return cloneMessage();
    }

    @Override
    public final Descriptor2 toBuilder() {
        // Also a full copy, so changes to the result never reach this message's lists.
        return cloneMessage();
    }

    @Override
    public final AbstractMessage mergeFrom(AbstractMessage abstractMessage) {
        // Casts to IntListMessage, so passing any other message type throws ClassCastException
        // before anything is changed.
        return mergeFrom((IntListMessage) abstractMessage);
    }

    @Override
    public final AbstractMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final DefaultInstanceType getDescriptorForType() {
        // The default instance itself is returned as the type descriptor.
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs after the DEFAULT_INSTANCE initializer above, because Java runs static initializers
        // in textual order.
        DEFAULT_INSTANCE.memoizedIsInitialized = false;
        // Needs DEFAULT_INSTANCE to exist already, which the textual order of static initializers
        // guarantees here.
        PARSER = ParserFactory.newParser(DEFAULT_INSTANCE);
    }

    private IntListMessage() {
    }

    /**
     * The byte argument only selects this overload for DEFAULT_INSTANCE; its body matches the
     * no-argument constructor.
     */
    private IntListMessage(byte b) {
    }

    /**
     * Public entry point for an empty message, since both constructors are private.
     */
    public static IntListMessage newInstance() {
        return new IntListMessage();
    }

    @Override
    public final MessageParser<IntListMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Read-only view used for comparison and sizing: an empty list stands in for null, and the
     * unmodifiable wrapper is a view of the live list, not a copy. getValues2 through getValues10
     * follow the same pattern for their own fields.
     */
    private List<Integer> getValues1() {
        return this.values1 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values1);
    }

    private List<Integer> getValues2() {
        return this.values2 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values2);
    }

    private List<Integer> getValues3() {
        return this.values3 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values3);
    }

    private List<Integer> getValues4() {
        return this.values4 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values4);
    }

    private List<Integer> getValues5() {
        return this.values5 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values5);
    }

    private List<Integer> getValues6() {
        return this.values6 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values6);
    }

    private List<Integer> getValues7() {
        return this.values7 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values7);
    }

    private List<Integer> getValues8() {
        return this.values8 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values8);
    }

    private List<Integer> getValues9() {
        return this.values9 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values9);
    }

    private List<Integer> getValues10() {
        return this.values10 == null ? Collections.emptyList() : Collections.unmodifiableList(this.values10);
    }

    /**
     * No field here is required, so every instance reports itself initialized whatever its
     * contents.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    private IntListMessage cloneMessage() {
        // Merging into a fresh instance puts each non-empty list into a new ArrayList, so the
        // clone shares no list with this message; lists that are null or empty here stay null in
        // the clone.
        return new IntListMessage().mergeFrom(this);
    }

    /**
     * Appends rather than replaces: if this has values1 [1, 2] and the other message has [3], the
     * result is [1, 2, 3]. Merging a message into itself throws IllegalArgumentException.
     */
    private IntListMessage mergeFrom(IntListMessage intListMessage) {
        if (this == intListMessage) {
            throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
        }
        // Called before the default-instance check, so it runs even when nothing will be merged.
        ensureMutable();
        // The default instance holds no values, so merging it would change nothing and the whole
        // block is skipped.
        if (intListMessage != DEFAULT_INSTANCE) {
            // A null or empty source list is skipped, so this list is not created only to stay
            // empty; the same check guards each of the ten fields below.
            if (!(intListMessage.values1 == null || intListMessage.values1.isEmpty())) {
                if (this.values1 == null) {
                    this.values1 = new ArrayList<>();
                }
                // addAll puts the Integer elements into this message's own list, so later edits to
                // the source's list do not show up here.
                this.values1.addAll(intListMessage.values1);
            }
            if (!(intListMessage.values2 == null || intListMessage.values2.isEmpty())) {
                if (this.values2 == null) {
                    this.values2 = new ArrayList<>();
                }
                this.values2.addAll(intListMessage.values2);
            }
            if (!(intListMessage.values3 == null || intListMessage.values3.isEmpty())) {
                if (this.values3 == null) {
                    this.values3 = new ArrayList<>();
                }
                this.values3.addAll(intListMessage.values3);
            }
            if (!(intListMessage.values4 == null || intListMessage.values4.isEmpty())) {
                if (this.values4 == null) {
                    this.values4 = new ArrayList<>();
                }
                this.values4.addAll(intListMessage.values4);
            }
            if (!(intListMessage.values5 == null || intListMessage.values5.isEmpty())) {
                if (this.values5 == null) {
                    this.values5 = new ArrayList<>();
                }
                this.values5.addAll(intListMessage.values5);
            }
            if (!(intListMessage.values6 == null || intListMessage.values6.isEmpty())) {
                if (this.values6 == null) {
                    this.values6 = new ArrayList<>();
                }
                this.values6.addAll(intListMessage.values6);
            }
            if (!(intListMessage.values7 == null || intListMessage.values7.isEmpty())) {
                if (this.values7 == null) {
                    this.values7 = new ArrayList<>();
                }
                this.values7.addAll(intListMessage.values7);
            }
            if (!(intListMessage.values8 == null || intListMessage.values8.isEmpty())) {
                if (this.values8 == null) {
                    this.values8 = new ArrayList<>();
                }
                this.values8.addAll(intListMessage.values8);
            }
            if (!(intListMessage.values9 == null || intListMessage.values9.isEmpty())) {
                if (this.values9 == null) {
                    this.values9 = new ArrayList<>();
                }
                this.values9.addAll(intListMessage.values9);
            }
            if (!(intListMessage.values10 == null || intListMessage.values10.isEmpty())) {
                if (this.values10 == null) {
                    this.values10 = new ArrayList<>();
                }
                this.values10.addAll(intListMessage.values10);
            }
            // Unknown fields from the source are combined with this message's own after all ten
            // lists have been merged.
            this.unknownFields = this.unknownFields.mergeFrom(intListMessage.unknownFields);
        }
        return this;
    }

    /**
     * Reads tag and value pairs until tag 0, or until parseUnknownField returns false, and appends
     * each value to its list. It returns false instead of throwing when an IOException occurs.
     */
    @Override
    public final boolean mergeFrom(InputBuffer inputBuffer, ExtensionRegistry extensionRegistry) {
        // Stays true unless the catch below runs.
        boolean success = true;
        ensureMutable();
        try {
            // Unknown fields go to a separate buffer. They are added to this.unknownFields only
            // after the loop ends without an IOException.
            ByteDataOutput unknownFieldsOutput = ByteData.newOutput();
            OutputBuffer unknownFieldsBuffer = OutputBuffer.newInstance(unknownFieldsOutput);
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as number*8 + type: 8 is field 1 as a
                // single varint (1*8+0) and 10 is field 1 length-delimited (1*8+2); likewise 24
                // and 26 are field 3, up to 80 and 82 for field 10.
                int tag = inputBuffer.readTag();
                // Every field accepts both single varint values and packed (length-delimited) runs.
                switch (tag) {
                    // Tag 0 ends the loop with no field read.
                    case 0:
                        done = true;
                        break;
                    // One value per tag, and the list is created on the first value; cases 16, 24
                    // and so on up to 80 do the same for fields 2 to 10.
                    case 8:
                        if (this.values1 == null) {
                            this.values1 = new ArrayList<>();
                        }
                        this.values1.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 10: {
                        // readRawVarint32 gives the byte length of the packed run. pushLimit
                        // confines reads to those bytes and returns the previous limit, which
                        // popLimit restores afterward so the outer loop sees the rest of the
                        // input. For a 3-byte run holding 1, 2 and 3, the inner loop reads three
                        // values and stops when getBytesUntilLimit reaches 0.
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        // Created even if the run is zero bytes long, leaving an empty list, which
                        // equals, hashCode and writeTo treat the same as null.
                        if (this.values1 == null) {
                            this.values1 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values1.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        // Must follow the inner loop; without it the limit of this run would stay
                        // in force for every later tag.
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    // Fields 2 to 10 repeat the pair of cases above, with tags number*8 and
                    // number*8+2.
                    case 16:
                        if (this.values2 == null) {
                            this.values2 = new ArrayList<>();
                        }
                        this.values2.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 18: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values2 == null) {
                            this.values2 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values2.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    case 24:
                        if (this.values3 == null) {
                            this.values3 = new ArrayList<>();
                        }
                        this.values3.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 26: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values3 == null) {
                            this.values3 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values3.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    case 32:
                        if (this.values4 == null) {
                            this.values4 = new ArrayList<>();
                        }
                        this.values4.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 34: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values4 == null) {
                            this.values4 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values4.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    case 40:
                        if (this.values5 == null) {
                            this.values5 = new ArrayList<>();
                        }
                        this.values5.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 42: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values5 == null) {
                            this.values5 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values5.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    case 48:
                        if (this.values6 == null) {
                            this.values6 = new ArrayList<>();
                        }
                        this.values6.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 50: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values6 == null) {
                            this.values6 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values6.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    case 56:
                        if (this.values7 == null) {
                            this.values7 = new ArrayList<>();
                        }
                        this.values7.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 58: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values7 == null) {
                            this.values7 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values7.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    case 64:
                        if (this.values8 == null) {
                            this.values8 = new ArrayList<>();
                        }
                        this.values8.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 66: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values8 == null) {
                            this.values8 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values8.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    case 72:
                        if (this.values9 == null) {
                            this.values9 = new ArrayList<>();
                        }
                        this.values9.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 74: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values9 == null) {
                            this.values9 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values9.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    case 80:
                        if (this.values10 == null) {
                            this.values10 = new ArrayList<>();
                        }
                        this.values10.add(Integer.valueOf(inputBuffer.readInt32()));
                        break;
                    case 82: {
                        int limit = inputBuffer.pushLimit(inputBuffer.readRawVarint32());
                        if (this.values10 == null) {
                            this.values10 = new ArrayList<>();
                        }
                        while (inputBuffer.getBytesUntilLimit() > 0) {
                            this.values10.add(Integer.valueOf(inputBuffer.readInt32()));
                        }
                        inputBuffer.popLimit(limit);
                        break;
                    }
                    // Any other tag, including a known field number with another wire type, such
                    // as 9 (field 1, wire type 1), is handed to parseUnknownField, which records
                    // it in unknownFieldsBuffer; a false return ends the loop.
                    default:
                        if (!parseUnknownField(inputBuffer, unknownFieldsBuffer, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
            // Flushed first so every buffered byte has reached unknownFieldsOutput before
            // toByteData reads it.
            unknownFieldsBuffer.flush();
            this.unknownFields = this.unknownFields.mergeFrom(unknownFieldsOutput.toByteData());
        } catch (IOException e) {
            // On failure the lists keep whatever was appended before the error, and the bytes
            // gathered in unknownFieldsBuffer are not merged.
            success = false;
        }
        return success;
    }

    /**
     * Writes every element as its own tag plus varint, field 1 first through field 10, then the
     * unknown fields; the packed form is never written, even though parsing accepts it.
     */
    @Override
    public final void writeTo(OutputBuffer outputBuffer) throws IOException {
        // Recorded so the bytes written by this call alone can be measured at the end.
        int startPosition = outputBuffer.getPosition();
        int i;
        // A null list writes nothing, and so does an empty one, because its loop runs zero times.
        if (this.values1 != null) {
            for (i = 0; i < this.values1.size(); i++) {
                outputBuffer.writeInt32(1, this.values1.get(i).intValue());
            }
        }
        if (this.values2 != null) {
            for (i = 0; i < this.values2.size(); i++) {
                outputBuffer.writeInt32(2, this.values2.get(i).intValue());
            }
        }
        if (this.values3 != null) {
            for (i = 0; i < this.values3.size(); i++) {
                outputBuffer.writeInt32(3, this.values3.get(i).intValue());
            }
        }
        if (this.values4 != null) {
            for (i = 0; i < this.values4.size(); i++) {
                outputBuffer.writeInt32(4, this.values4.get(i).intValue());
            }
        }
        if (this.values5 != null) {
            for (i = 0; i < this.values5.size(); i++) {
                outputBuffer.writeInt32(5, this.values5.get(i).intValue());
            }
        }
        if (this.values6 != null) {
            for (i = 0; i < this.values6.size(); i++) {
                outputBuffer.writeInt32(6, this.values6.get(i).intValue());
            }
        }
        if (this.values7 != null) {
            for (i = 0; i < this.values7.size(); i++) {
                outputBuffer.writeInt32(7, this.values7.get(i).intValue());
            }
        }
        if (this.values8 != null) {
            for (i = 0; i < this.values8.size(); i++) {
                outputBuffer.writeInt32(8, this.values8.get(i).intValue());
            }
        }
        if (this.values9 != null) {
            for (i = 0; i < this.values9.size(); i++) {
                outputBuffer.writeInt32(9, this.values9.get(i).intValue());
            }
        }
        if (this.values10 != null) {
            for (i = 0; i < this.values10.size(); i++) {
                outputBuffer.writeInt32(10, this.values10.get(i).intValue());
            }
        }
        // Unknown fields always come after all known fields.
        outputBuffer.writeUnknownFields(this.unknownFields);
        int endPosition = outputBuffer.getPosition();
        // The cached size is expected to be what getSerializedSize last stored in
        // memoizedSerializedSize. If the size was never computed, or the lists changed after it
        // was, this throws RuntimeException after the bytes have already been written.
        if (getCachedSize() != endPosition - startPosition) {
            throw new RuntimeException("Serialized size doesn't match cached size. You may forget to call getSerializedSize() or the message is being modified concurrently.");
        }
    }

    /**
     * Sums, for each non-empty field, the varint lengths of its values plus one tag byte per
     * value. For field numbers 1 to 10 with wire type 0, the tag is at most 80 and fits in a
     * single varint byte. The unknown fields' size is added last. Example: values1 holding two
     * values whose varints take 1 and 2 bytes adds 3 + 2*1 = 5.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
        // Null and empty lists add nothing, matching writeTo, which writes no bytes for them.
        if (this.values1 != null && this.values1.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values1.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values1.get(j).intValue());
            }
            // getValues1().size() equals values1.size() here, and the *1 is the single tag byte
            // per element; the same formula repeats for fields 2 to 10.
            size = (size + dataSize) + (getValues1().size() * 1);
        }
        if (this.values2 != null && this.values2.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values2.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values2.get(j).intValue());
            }
            size = (size + dataSize) + (getValues2().size() * 1);
        }
        if (this.values3 != null && this.values3.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values3.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values3.get(j).intValue());
            }
            size = (size + dataSize) + (getValues3().size() * 1);
        }
        if (this.values4 != null && this.values4.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values4.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values4.get(j).intValue());
            }
            size = (size + dataSize) + (getValues4().size() * 1);
        }
        if (this.values5 != null && this.values5.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values5.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values5.get(j).intValue());
            }
            size = (size + dataSize) + (getValues5().size() * 1);
        }
        if (this.values6 != null && this.values6.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values6.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values6.get(j).intValue());
            }
            size = (size + dataSize) + (getValues6().size() * 1);
        }
        if (this.values7 != null && this.values7.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values7.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values7.get(j).intValue());
            }
            size = (size + dataSize) + (getValues7().size() * 1);
        }
        if (this.values8 != null && this.values8.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values8.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values8.get(j).intValue());
            }
            size = (size + dataSize) + (getValues8().size() * 1);
        }
        if (this.values9 != null && this.values9.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values9.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values9.get(j).intValue());
            }
            size = (size + dataSize) + (getValues9().size() * 1);
        }
        if (this.values10 != null && this.values10.size() > 0) {
            int dataSize = 0;
            for (int j = 0; j < this.values10.size(); j++) {
                dataSize += OutputBuffer.computeVarintSize(this.values10.get(j).intValue());
            }
            size = (size + dataSize) + (getValues10().size() * 1);
        }
        // Added after the ten fields, matching the order in writeTo.
        size += this.unknownFields.size();
        // Stored so that writeTo can check its output length against it; it has to be recomputed
        // after any change to the lists.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Two messages are equal when each of the ten fields holds the same values in the same order
     * and their unknown fields are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntListMessage)) {
            // Any object that is not an IntListMessage is passed to the superclass's equals.
            return super.equals(obj);
        }
        IntListMessage intListMessage = (IntListMessage) obj;
        // The getters turn null into an empty list, so a message whose values3 is null equals one
        // whose values3 is empty.
        if (getValues1().equals(intListMessage.getValues1())
                && getValues2().equals(intListMessage.getValues2())
                && getValues3().equals(intListMessage.getValues3())
                && getValues4().equals(intListMessage.getValues4())
                && getValues5().equals(intListMessage.getValues5())
                && getValues6().equals(intListMessage.getValues6())
                && getValues7().equals(intListMessage.getValues7())
                && getValues8().equals(intListMessage.getValues8())
                && getValues9().equals(intListMessage.getValues9())
                && getValues10().equals(intListMessage.getValues10())
                && this.unknownFields.equals(intListMessage.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 41 and, for each non-empty field, mixes in the field number and then the
        // list's hash. Example: with only values2 non-empty, the value before the last step is
        // ((41*37)+2)*53 + listHash = 80507 + listHash, which is then multiplied by 29 and added
        // to the unknown fields' hash.
        int hashCode = 41;
        // Null and empty lists are skipped alike, which keeps hashCode consistent with equals,
        // where the two also compare equal.
        if ((this.values1 == null ? 0 : this.values1.size()) > 0) {
            hashCode = ((hashCode * 37) + 1) * 53 + getValues1().hashCode();
        }
        if ((this.values2 == null ? 0 : this.values2.size()) > 0) {
            hashCode = ((hashCode * 37) + 2) * 53 + getValues2().hashCode();
        }
        if ((this.values3 == null ? 0 : this.values3.size()) > 0) {
            hashCode = ((hashCode * 37) + 3) * 53 + getValues3().hashCode();
        }
        if ((this.values4 == null ? 0 : this.values4.size()) > 0) {
            hashCode = ((hashCode * 37) + 4) * 53 + getValues4().hashCode();
        }
        if ((this.values5 == null ? 0 : this.values5.size()) > 0) {
            hashCode = ((hashCode * 37) + 5) * 53 + getValues5().hashCode();
        }
        if ((this.values6 == null ? 0 : this.values6.size()) > 0) {
            hashCode = ((hashCode * 37) + 6) * 53 + getValues6().hashCode();
        }
        if ((this.values7 == null ? 0 : this.values7.size()) > 0) {
            hashCode = ((hashCode * 37) + 7) * 53 + getValues7().hashCode();
        }
        if ((this.values8 == null ? 0 : this.values8.size()) > 0) {
            hashCode = ((hashCode * 37) + 8) * 53 + getValues8().hashCode();
        }
        if ((this.values9 == null ? 0 : this.values9.size()) > 0) {
            hashCode = ((hashCode * 37) + 9) * 53 + getValues9().hashCode();
        }
        if ((this.values10 == null ? 0 : this.values10.size()) > 0) {
            hashCode = ((hashCode * 37) + 10) * 53 + getValues10().hashCode();
        }
        // The int arithmetic here wraps on overflow, so large list hashes simply wrap around.
        return hashCode * 29 + this.unknownFields.hashCode();
    }
}
