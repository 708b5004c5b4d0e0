/*
 * Holds a mutable settings message with four repeated int32 fields and two optional int32 fields,
 * declared as extension 101 on Envelope2. Values enter through mergeFromWire, which appends parsed
 * values to lazily created lists, or through mergeFrom, which appends another message's lists and
 * overwrites its set scalars. A null list and an empty one mean the same thing throughout. Writing
 * takes two steps: computeSerializedSize records the size in computedSize, then
 * writeToWithCachedSizes writes each element with its own tag and checks the byte count against
 * the cached size, so fields must not change between the two calls.
 */
package valnorel;

import java.io.IOException;

public final class CacheSettings extends
        GeneratedMutableMessage implements MutableMessageOrBuilder {
    /**
     * Creates an empty message with every list null and no presence bits; newMutableInstance and
     * toBuilder use it.
     */
    private CacheSettings() {
    }

    @Override
    public final GeneratedMutableMessage mergeFromMutable(GeneratedMutableMessage other) {
        return mergeFrom((CacheSettings) other);
    }

    @Override
    public final Object clone() {
        // The copy gets its own ArrayLists through mergeFrom, so appending to one does not
        // change the other.
        return toBuilder();
    }

    @Override
    public final MutableMessageOrBuilder newMutableInstance() {
        return new CacheSettings();
    }

    @Override
    public final MutableMessageOrBuilder toMutableBuilder() {
        return toBuilder();
    }

    private static volatile MessageType descriptor = null;

    /**
     * Declared before the static block, so it is already set when that block reads it.
     */
    private static final CacheSettings defaultInstance = new CacheSettings((byte) 0);
    public static final SingularExtension<Envelope2, CacheSettings>
        cacheExtension;

    @Override
    public final MessageType getDefaultForType() {
        return defaultInstance;
    }

    @Override
    public final GeneratedMutableMessage getDefaultMutableMessage() {
        return defaultInstance;
    }

    static {
        // The shared default has modifiable cleared before it is handed to the parser factory and
        // to the extension.
        defaultInstance.modifiable = false;
        parser = MutableParsers.create(defaultInstance);
        // Declares field number 101 of Envelope2 as a message-typed extension holding
        // CacheSettings, with defaultInstance passed for both of its message arguments.
        cacheExtension = ImmutableMessage.newSingularGeneratedExtension(
            Envelope2.getDefaultInstance(),
            defaultInstance,
            defaultInstance,
            101,
            FieldTypes.MESSAGE,
            CacheSettings.class);
    }
    private CacheSettings(byte b) {
    }

    /**
     * Declared without an initializer, so the assignment in the static block above stands; adding
     * "= null" here would reset it after that block runs.
     */
    public static WireParser<CacheSettings>
            parser;
    @Override
    public final WireParser<CacheSettings>
            getParser() {
        return parser;
    }

    // field 1, repeated
    private java.util.List<Integer> primaryIds = null;
    /**
     * Returns a read-only view rather than the list itself, and an empty list when none was ever
     * created, so equals and hashCode treat null and empty alike.
     */
    private java.util.List<Integer>
            getPrimaryIds() {
        return primaryIds == null ? java.util.Collections.<Integer>emptyList() :
                java.util.Collections.unmodifiableList(primaryIds);
    }

    // field 2, repeated
    private java.util.List<Integer> secondaryIds = null;
    private java.util.List<Integer>
            getSecondaryIds() {
        return secondaryIds == null ? java.util.Collections.<Integer>emptyList() :
                java.util.Collections.unmodifiableList(secondaryIds);
    }

    // field 3, repeated
    private java.util.List<Integer> tertiaryIds = null;
    private java.util.List<Integer>
            getTertiaryIds() {
        return tertiaryIds == null ? java.util.Collections.<Integer>emptyList() :
                java.util.Collections.unmodifiableList(tertiaryIds);
    }

    // field 4, optional
    private int count;
    /**
     * count uses bit 1 of presenceBits and limit uses bit 2; a clear bit means unset even if the
     * int holds a value.
     */
    private boolean hasCount() {
        return ((presenceBits & 0x00000001) == 0x00000001);
    }

    // field 5, repeated
    private java.util.List<Integer> extraIds = null;
    private java.util.List<Integer>
            getExtraIds() {
        return extraIds == null ? java.util.Collections.<Integer>emptyList() :
                java.util.Collections.unmodifiableList(extraIds);
    }

    // field 6, optional
    private int limit;
    private boolean hasLimit() {
        return ((presenceBits & 0x00000002) == 0x00000002);
    }

    private int presenceBits;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public CacheSettings toBuilder() {
        // Copies into a fresh instance through mergeFrom, so the result owns new lists and the
        // same scalars, presence bits and unknown bytes.
        return new CacheSettings().mergeFrom(this);
    }

    private CacheSettings mergeFrom(CacheSettings other) {
        if (this == other) {
            // Merging a message into itself is rejected before anything is changed.
            throw new IllegalArgumentException(
              "mergeFrom(message) called on the same message.");
        }
        checkModifiable();
        // The default instance holds nothing, so merging it leaves this message unchanged.
        if (other != defaultInstance) {
            if (other.primaryIds != null && !other.primaryIds.isEmpty()) {
                if (primaryIds == null) {
                    primaryIds = new java.util.ArrayList<>();
                }
                // Lists are appended, not replaced: merging primaryIds [1, 2] into [3] leaves [3,
                // 1, 2].
                primaryIds.addAll(other.primaryIds);
            }
            if (other.secondaryIds != null && !other.secondaryIds.isEmpty()) {
                if (secondaryIds == null) {
                    secondaryIds = new java.util.ArrayList<>();
                }
                secondaryIds.addAll(other.secondaryIds);
            }
            if (other.tertiaryIds != null && !other.tertiaryIds.isEmpty()) {
                if (tertiaryIds == null) {
                    tertiaryIds = new java.util.ArrayList<>();
                }
                tertiaryIds.addAll(other.tertiaryIds);
            }
            // A scalar is overwritten only when it is set in the other message, and its presence
            // bit is then set here too.
            if (other.hasCount()) {
                int value = other.count;
                checkModifiable();
                presenceBits |= 0x00000001;
                count = value;
            }
            if (other.extraIds != null && !other.extraIds.isEmpty()) {
                if (extraIds == null) {
                    extraIds = new java.util.ArrayList<>();
                }
                extraIds.addAll(other.extraIds);
            }
            if (other.hasLimit()) {
                int value = other.limit;
                checkModifiable();
                presenceBits |= 0x00000002;
                limit = value;
            }
            // Unknown bytes from the other message are appended after this message's own.
            unknownBytes =
                unknownBytes.concat(other.unknownBytes);
        }
        return this;
    }

    @Override
    public final boolean mergeFromWire(
            final WireReader input,
            final ExtensionRegistryImpl extensionRegistry) {
        // The loop resets done to false; true is returned only when the loop ends normally, and
        // false after an IOException.
        boolean done = true;

        checkModifiable();
        try {
            ByteCollector unknownFieldsBuilder =
                LiteralByteString.newOutput();
            WireWriter unknownFieldsOutput = WireWriter.newInstance(unknownFieldsBuilder);
            for (done = false; !done; ) {
                // Tags are the field number times 8 plus the wire type: 8, 16, 24 and 40 carry one
                // varint for fields 1, 2, 3 and 5, and 10, 18, 26 and 42 carry a length-delimited
                // packed run for those same fields.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                    {
                        done = true;
                        break;
                    }
                    case 8: {
                        if (primaryIds == null) {
                            primaryIds = new java.util.ArrayList<>();
                        }
                        // Each unpacked occurrence appends one value, so a field repeated across
                        // the input collects all its values in order.
                        primaryIds.add(input.readInt32());
                        break;
                    }
                    case 10: {
                        final int length = input.readRawVarint32();
                        // The length bounds reads to the packed run: a length of 3 holding three
                        // one-byte varints appends three values, then popLimit restores the outer
                        // limit so parsing resumes after the run.
                        final int oldLimit = input.pushLimit(length);
                        if (primaryIds == null) {
                            primaryIds = new java.util.ArrayList<>();
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            primaryIds.add(input.readInt32());
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 16: {
                        if (secondaryIds == null) {
                            secondaryIds = new java.util.ArrayList<>();
                        }
                        secondaryIds.add(input.readInt32());
                        break;
                    }
                    case 18: {
                        final int length = input.readRawVarint32();
                        final int oldLimit = input.pushLimit(length);
                        if (secondaryIds == null) {
                            secondaryIds = new java.util.ArrayList<>();
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            secondaryIds.add(input.readInt32());
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 24: {
                        if (tertiaryIds == null) {
                            tertiaryIds = new java.util.ArrayList<>();
                        }
                        tertiaryIds.add(input.readInt32());
                        break;
                    }
                    case 26: {
                        final int length = input.readRawVarint32();
                        final int oldLimit = input.pushLimit(length);
                        if (tertiaryIds == null) {
                            tertiaryIds = new java.util.ArrayList<>();
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            tertiaryIds.add(input.readInt32());
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    // For the scalar fields a repeated tag overwrites, so the last count in the
                    // input wins.
                    case 32: {
                        presenceBits |= 0x00000001;
                        count = input.readInt32();
                        break;
                    }
                    case 40: {
                        if (extraIds == null) {
                            extraIds = new java.util.ArrayList<>();
                        }
                        extraIds.add(input.readInt32());
                        break;
                    }
                    case 42: {
                        final int length = input.readRawVarint32();
                        final int oldLimit = input.pushLimit(length);
                        if (extraIds == null) {
                            extraIds = new java.util.ArrayList<>();
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            extraIds.add(input.readInt32());
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 48: {
                        presenceBits |= 0x00000002;
                        limit = input.readInt32();
                        break;
                    }
                    default: {
                        // Other tags go to mergeFieldFrom with the unknown-field writer; a false
                        // return stops reading.
                        if (!mergeFieldFrom(input, unknownFieldsOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
            // Unknown bytes from this read are added only after the loop completes; after an
            // IOException they are dropped, while values already appended to the lists stay.
            unknownFieldsOutput.flush();
            this.unknownBytes = unknownBytes.concat(unknownFieldsBuilder.toByteString());
        } catch (IOException e) {
            // A read failure turns into a false return rather than an exception, leaving the
            // fields read so far in place.
            done = false;
        }
        return done;
    }

    @Override
    public final void writeToWithCachedSizes(WireWriter output)
            throws IOException {
        int initialPosition = output.getTotalBytesWritten();
        // Repeated fields are written unpacked, one tag per element, which is what
        // computeSerializedSize counts; writing them packed would make the size check below fail.
        if (primaryIds != null) {
            for (int i = 0; i < primaryIds.size(); i++) {
                output.writeInt32(1, primaryIds.get(i));
            }
        }
        if (secondaryIds != null) {
            for (int i = 0; i < secondaryIds.size(); i++) {
                output.writeInt32(2, secondaryIds.get(i));
            }
        }
        if (tertiaryIds != null) {
            for (int i = 0; i < tertiaryIds.size(); i++) {
                output.writeInt32(3, tertiaryIds.get(i));
            }
        }
        // Scalars are written only when their bit is set, in field-number order between the lists.
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeInt32(4, count);
        }
        if (extraIds != null) {
            for (int i = 0; i < extraIds.size(); i++) {
                output.writeInt32(5, extraIds.get(i));
            }
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            output.writeInt32(6, limit);
        }
        // Unknown bytes come last, after all known fields.
        output.writeUnknownFields(unknownBytes);
        int finalPosition = output.getTotalBytesWritten();
        // The bytes written must equal getCachedSize(). A field changed between sizing and writing
        // makes this throw.
        if (getCachedSize() != finalPosition - initialPosition) {
            throw new RuntimeException(
                "Serialized size doesn't match cached size. You may forget to call " +
                "getSerializedSize() or the message is being modified concurrently.");
        }
    }

    @Override
    public final int computeSerializedSize() {
        // Not memoized: each call walks the lists again, since they can change between calls, and
        // stores the total in computedSize for the write step.
        int size = 0;
        {
            if (primaryIds != null) {
                // For example, primaryIds [1, 300] has a data size of 1 + 2 = 3 bytes, since 300
                // needs two varint bytes, plus 2 tag bytes, for 5 in all.
                int dataSize = 0;
                for (int i = 0; i < primaryIds.size(); i++) {
                    dataSize += WireWriter
                        .computeInt32SizeNoTag(primaryIds.get(i));
                }
                size += dataSize;
                // One tag byte per element, since field numbers 1–15 with wire type 0 fit a single
                // byte. Three elements add 3 bytes on top of their value data.
                size += 1 * getPrimaryIds().size();
            }
        }
        {
            if (secondaryIds != null) {
                int dataSize = 0;
                for (int i = 0; i < secondaryIds.size(); i++) {
                    dataSize += WireWriter
                        .computeInt32SizeNoTag(secondaryIds.get(i));
                }
                size += dataSize;
                size += 1 * getSecondaryIds().size();
            }
        }
        {
            if (tertiaryIds != null) {
                int dataSize = 0;
                for (int i = 0; i < tertiaryIds.size(); i++) {
                    dataSize += WireWriter
                        .computeInt32SizeNoTag(tertiaryIds.get(i));
                }
                size += dataSize;
                size += 1 * getTertiaryIds().size();
            }
        }
        if (((presenceBits & 0x00000001) == 0x00000001)) {
            // computeInt32Size includes the tag, unlike the NoTag form used for list elements.
            size += WireWriter
                .computeInt32Size(4, count);
        }
        {
            if (extraIds != null) {
                int dataSize = 0;
                for (int i = 0; i < extraIds.size(); i++) {
                    dataSize += WireWriter
                        .computeInt32SizeNoTag(extraIds.get(i));
                }
                size += dataSize;
                size += 1 * getExtraIds().size();
            }
        }
        if (((presenceBits & 0x00000002) == 0x00000002)) {
            size += WireWriter
                .computeInt32Size(6, limit);
        }
        // The retained unknown bytes count at their stored length.
        size += unknownBytes.size();
        computedSize = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheSettings)) {
            return super.equals(obj);
        }
        CacheSettings other = (CacheSettings) obj;

        boolean result = true;
        // Lists are compared through the getters, so a null list equals an empty one, and element
        // order matters.
        result = result && getPrimaryIds()
                .equals(other.getPrimaryIds());
        result = result && getSecondaryIds()
                .equals(other.getSecondaryIds());
        result = result && getTertiaryIds()
                .equals(other.getTertiaryIds());
        // For the scalars presence is compared before value, so a set count of 0 differs from an
        // unset count.
        result = result && (hasCount() == other.hasCount());
        if (hasCount()) {
            result = result && count
                    == other.count;
        }
        result = result && getExtraIds()
                .equals(other.getExtraIds());
        result = result && (hasLimit() == other.hasLimit());
        if (hasLimit()) {
            result = result && limit
                    == other.limit;
        }
        result = result && unknownBytes.equals(other.unknownBytes);
        return result;
    }

    @Override
    public final int hashCode() {
        // Recomputed on every call, since the message is mutable; empty lists and unset scalars
        // add nothing, which matches equals.
        int hash = 41;
        if ((primaryIds != null ? primaryIds.size() : 0) > 0) {
            // 80454 is (37 × 41 + 1) × 53, the seed 41 mixed with field number 1 in the same
            // pattern the later fields use, so this equals 53 * (37 * 41 + 1) + the list hash.
            hash = (80454 + getPrimaryIds().hashCode());
        }
        if ((secondaryIds != null ? secondaryIds.size() : 0) > 0) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getSecondaryIds().hashCode();
        }
        if ((tertiaryIds != null ? tertiaryIds.size() : 0) > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getTertiaryIds().hashCode();
        }
        if (hasCount()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + count;
        }
        if ((extraIds != null ? extraIds.size() : 0) > 0) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getExtraIds().hashCode();
        }
        if (hasLimit()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + limit;
        }
        // Unknown bytes are mixed in last with multiplier 29, as in CacheControl2.
        hash = (29 * hash) + unknownBytes.hashCode();
        return hash;
    }

}
