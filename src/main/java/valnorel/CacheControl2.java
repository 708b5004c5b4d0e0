/*
 * Holds an immutable cache-control message with three optional fields: an enum mode and two int32
 * values, each with a presence bit in presenceBits. Instances come from the parsing constructor,
 * reached through CacheControlParser, or from CacheControlBuilder through the package constructor.
 * toBuilder copies an instance back into a builder. Serialized size and hash are computed once and
 * then memoized. Bytes for unrecognized fields and unknown enum numbers are kept in unknownFields
 * and written back after the known fields.
 */
package valnorel;

import java.io.IOException;

public final class CacheControl2 extends ImmutableMessage implements CacheControlOrBuilder {
    /**
     * The byte argument is never read; it only gives package code such as CacheControlParser a
     * distinct signature that reaches the private parsing constructor.
     */
    CacheControl2(WireReader input, ExtensionRegistryImpl extensionRegistry, byte b) {
        this(input, extensionRegistry);
    }

    /**
     * The byte only selects this overload; CacheControlBuilder.buildPartial calls it and then
     * fills the fields and presence bits itself.
     */
    CacheControl2(ImmutableMessageBuilder builder, byte b) {
        this(builder);
    }

    private CacheControl2(ImmutableMessageBuilder builder) {
        super((byte) 0);
        // Only the unknown bytes are taken here; known fields keep their Java defaults (null mode,
        // zeros, no presence bits) until the builder assigns them.
        unknownFields = builder.getUnknownBytes();
    }

    @Override
    public final MessageBuilder toMessageBuilder() {
        return toBuilder();
    }

    @Override
    public final MessageBuilder newMessageBuilder() {
        return CacheControlBuilder.newInstanceForBuilder();
    }
    private static volatile MutableMessageOrBuilder descriptor = null;

    public static WireParser<CacheControl2>
            parser = new CacheControlParser();

    @Override
    public final WireParser<CacheControl2>
            getParser() {
        return parser;
    }

    private CacheControl2() {
        // Used only to create the default instance, which starts with no unknown bytes and no
        // presence bits.
        unknownFields = LiteralByteString.EMPTY;
    }

    private static final CacheControl2 defaultInstance;

    @Override
    public final MessageType getDefaultForType() {
        return defaultInstance;
    }

    public static CacheControl2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Bit 1 marks mode, bit 2 maxAge and bit 4 minFresh; a clear bit means the field was never
     * set, even when its value equals the default.
     */
    int presenceBits;
    CacheMode mode;

    public final boolean hasMode() {
        return (presenceBits & 1) == 1;
    }

    /**
     * Returns the stored value whether or not hasMode is true; for an unset field that is
     * NO_CACHE, from initFields or from the builder's default.
     */
    public final CacheMode getMode() {
        return this.mode;
    }

    int maxAge;

    public final boolean hasMaxAge() {
        return (presenceBits & 2) == 2;
    }

    public final int getMaxAge() {
        return this.maxAge;
    }

    int minFresh;

    public final boolean hasMinFresh() {
        return (presenceBits & 4) == 4;
    }

    public final int getMinFresh() {
        return this.minFresh;
    }

    static {
        // The default instance is built with the no-argument constructor and then given field
        // defaults; mergeFromMessage compares against it by identity.
        defaultInstance = new CacheControl2();
        defaultInstance.initFields();
    }

    private void initFields() {
        // Only values get defaults; presenceBits is left untouched, so hasMode stays false after
        // this.
        mode = CacheMode.NO_CACHE;
        maxAge = 0;
        minFresh = 0;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // -1 means not yet computed, 1 true and 0 false; with no required fields the stored answer
        // is always 1.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        isInitialized = 1;
        memoizedIsInitialized = isInitialized;
        return true;
    }

    @Override
    public final void writeTo(WireWriter output) throws IOException {
        // Called for its memoizing side effect; the returned size is not used here.
        computeSerializedSize();
        // Fields go out in field-number order and only when their presence bit is set, so an unset
        // field costs no bytes.
        if (((presenceBits & 1) == 1)) output.writeEnum(1, mode.getNumber());
        if (((presenceBits & 2) == 2)) output.writeInt32(2, maxAge);
        if (((presenceBits & 4) == 4)) output.writeInt32(3, minFresh);
        // Unknown bytes follow the known fields, including any enum numbers the parser did not
        // recognize.
        output.writeUnknownFields(unknownFields);
    }

    private int memoizedSize = -1;

    @Override
    public final int computeSerializedSize() {
        int size = memoizedSize;
        // -1 marks a size not yet computed; any later call returns the stored value without
        // walking the fields again.
        if (size != -1) return size;
        size = 0;
        if (((presenceBits & 1) == 1)) {
            size += WireWriter
                    .computeEnumSize(1, mode.getNumber());
        }
        if (((presenceBits & 2) == 2)) {
            size += WireWriter
                    .computeInt32Size(2, maxAge);
        }
        if (((presenceBits & 4) == 4)) {
            size += WireWriter
                    .computeInt32Size(3, minFresh);
        }
        size += unknownFields.size();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheControl2)) {
            // An object of another type is passed to the superclass comparison instead of yielding
            // false directly.
            return super.equals(obj);
        }
        CacheControl2 other = (CacheControl2) obj;

        boolean result = true;
        // Presence is compared before values, so a set maxAge of 0 and an unset maxAge are
        // unequal.
        result = result && (hasMode() == other.hasMode());
        if (hasMode()) {
            result = result && mode
                    == other.mode;
        }
        result = result && (hasMaxAge() == other.hasMaxAge());
        if (hasMaxAge()) {
            result = result && maxAge
                    == other.maxAge;
        }
        result = result && (hasMinFresh() == other.hasMinFresh());
        if (hasMinFresh()) {
            result = result && minFresh
                    == other.minFresh;
        }
        // Unknown bytes must match exactly, so two messages with the same known fields but
        // different retained unknown data are unequal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public final int hashCode() {
        // A computed hash of 0 looks the same as one not yet computed, so such a message is
        // rehashed on every call.
        if (cachedHashCode != 0) {
            return cachedHashCode;
        }
        int hash = 41;
        // After the class hash, each set field adds its field number and then its value, so an
        // equal value in maxAge or in minFresh gives different hashes.
        hash = (19 * hash) + CacheControl2.class.hashCode();
        if (hasMode()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + Hashing.hashEnumLite(mode);
        }
        if (hasMaxAge()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + maxAge;
        }
        if (hasMinFresh()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + minFresh;
        }
        hash = (29 * hash) + unknownFields.hashCode();
        cachedHashCode = hash;
        return hash;
    }

    final LiteralByteString unknownFields;

    private CacheControl2(
            final WireReader input,
            final ExtensionRegistryImpl extensionRegistry) {
        try {
            // Defaults are set first, so fields missing from the input read as NO_CACHE or 0 while
            // their presence bits stay clear.
            initFields();
            ByteCollector unknownFieldsBuilder =
                    LiteralByteString.newOutput();
            WireWriter unknownFieldsOutput = WireWriter.newInstance(unknownFieldsBuilder);
            try {
                for (boolean done = false; !done; ) {
                    try {
                        // Each tag is the field number times 8 plus the wire type: 8, 16 and 24
                        // are fields 1, 2 and 3 as varints, and 0 marks the end of input.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                final int rawValue = input.readEnum();
                                final CacheMode value = CacheMode.forNumber(rawValue);
                                // An enum number outside 1–3 is not an error: its tag and raw
                                // number are re-encoded into the unknown-field bytes so that it
                                // survives re-serialization, while hasMode stays false. A later
                                // valid value for field 1 still sets mode.
                                if (value == null) {
                                    unknownFieldsOutput.writeUInt32NoTag(tag);
                                    unknownFieldsOutput.writeUInt32NoTag(rawValue);
                                } else {
                                    presenceBits |= 0x00000001;
                                    mode = value;
                                }
                                break;
                            }
                            case 16: {
                                presenceBits |= 0x00000002;
                                // A repeated tag overwrites the earlier value, so input that
                                // carries field 2 twice keeps the last one.
                                maxAge = input.readInt32();
                                break;
                            }
                            case 24: {
                                presenceBits |= 0x00000004;
                                minFresh = input.readInt32();
                                break;
                            }
                            default: {
                                // Any other tag is handed to mergeFieldFrom together with the
                                // unknown-field writer; a false return ends the loop as if the
                                // input had ended.
                                if (!mergeFieldFrom(input, unknownFieldsOutput,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidMessageException e) {
                        // The partly parsed message is attached, and mergeFromStream reads it back
                        // through getUnfinishedMessage().
                        throw e.withUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O failures become InvalidMessageException with the same message
                        // text, so callers see one exception type that carries the partial
                        // message.
                        throw new InvalidMessageException(
                                e.getMessage()).withUnfinishedMessage(this);
                    }
                }
            } finally {
                try {
                    // A flush failure is ignored so that the unknown bytes collected so far are
                    // still stored, even while a parse error is propagating.
                    unknownFieldsOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    // Assigned in a finally so the final field is set on every path, including the
                    // one that attaches this partly built object to an exception.
                    this.unknownFields = unknownFieldsBuilder.toByteString();
                }
                makeExtensionsImmutable();
            }
        } catch (Throwable t) {
            // Rethrows without wrapping, so InvalidMessageException reaches callers unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Starts from an empty builder and merges the message in, so the builder gets its set fields,
     * presence bits and unknown bytes; the default instance merges as a no-op.
     */
    public static CacheControlBuilder newBuilderFrom(CacheControl2 message) {
        return CacheControlBuilder.newInstanceForBuilder().mergeFromMessage(message);
    }

    public final CacheControlBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    // Rethrows checked exceptions from the parsing constructor without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
