/*
 * Collects cache-control fields for CacheControl2 and turns them into a message. Values arrive
 * through mergeFromMessage or from wire input, and buildPartial copies them, their presence bits
 * and the inherited unknownBytes into a new message. Wire input is first parsed into a whole
 * CacheControl2 and then merged in, so its set fields overwrite the builder's and its unknown
 * bytes are appended. Each copy method goes through buildPartial and a fresh builder.
 */
package valnorel;

public final class CacheControlBuilder extends ImmutableMessageBuilder
        implements CacheControlOrBuilder {

    /**
     * Same layout as in CacheControl2: bit 1 mode, bit 2 maxAge, bit 4 minFresh.
     */
    private int presenceBits;

    private CacheMode mode = CacheMode.NO_CACHE;

    private int maxAge;

    private int minFresh;

    static CacheControlBuilder newInstanceForBuilder()
    {
        return new CacheControlBuilder();
    }

    @Override
    public final ImmutableMessageBuilder mergeFromImmutable(
            final ImmutableMessage other) {
        // The cast throws ClassCastException when given a message of another type.
        return mergeFromMessage((CacheControl2) other);
    }

    @Override
    public final BuilderType mergePartialFrom(final WireReader input,
                                              final ExtensionRegistryImpl extensionRegistry)
            throws InvalidMessageException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final Object clone()
    {
        return cloneBuilder();
    }

    @Override
    public final MessageBuilder readFrom(final WireReader input,
                                         final ExtensionRegistryImpl extensionRegistry)
            throws InvalidMessageException {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final MessageType buildMessage() {
        CacheControl2 result = buildPartial();
        if (!result.isInitialized()) {
            // CacheControl2.isInitialized always returns true, so this branch is not taken with
            // the fields shown.
            throw new MissingFieldsException();
        }
        return result;
    }

    @Override
    public final MessageType
    getDefaultForType() {
        return CacheControl2.getDefaultInstance();
    }

    @Override
    public final ImmutableMessage getDefaultInstance()
    {
        return CacheControl2.getDefaultInstance();
    }

    @Override
    public final ImmutableMessageBuilder copy()
    {
        return cloneBuilder();
    }

    @Override
    public final BuilderType
    copyBuilder()
    {
        return cloneBuilder();
    }

    CacheControlBuilder() {
    }

    public CacheControlBuilder cloneBuilder()
    {
        // Snapshots this builder into a message and merges it into a new builder, so later changes
        // to this builder do not reach the copy's fields.
        return new CacheControlBuilder().mergeFromMessage(buildPartial());
    }

    public final CacheControl2 buildPartial()
    {
        // The constructor takes unknownBytes from this builder; the known fields are copied below.
        CacheControl2 result = new CacheControl2(this, (byte) 0);

        int fromPresenceBits = presenceBits;
        int toPresenceBits = 0;

        if ((fromPresenceBits & 0x00000001) == 0x00000001)
            toPresenceBits |= 0x00000001;

        // Values are copied even when their bit is clear, so an unset mode still reads NO_CACHE on
        // the result.
        result.mode = this.mode;

        if ((fromPresenceBits & 0x00000002) == 0x00000002)
            toPresenceBits |= 0x00000002;

        result.maxAge = this.maxAge;

        if ((fromPresenceBits & 0x00000004) == 0x00000004)
            toPresenceBits |= 0x00000004;

        result.minFresh = this.minFresh;

        result.presenceBits = toPresenceBits;

        return result;
    }

    public final CacheControlBuilder mergeFromMessage(CacheControl2 message)
    {
        // Identity check: the default instance has nothing set and no unknown bytes, so merging it
        // would change nothing.
        if (message == CacheControl2.getDefaultInstance()) {
            return this;
        }
        if (message.hasMode()) {
            CacheMode value = message.getMode();
            if (value == null) {
                throw new NullPointerException();
            }
            this.presenceBits |= 0x00000001;
            this.mode = value;
        }

        if (message.hasMaxAge()) {
            int value = message.getMaxAge();
            this.presenceBits |= 0x00000002;
            this.maxAge = value;
        }

        if (message.hasMinFresh()) {
            int value = message.getMinFresh();
            this.presenceBits |= 0x00000004;
            this.minFresh = value;
        }

        // Unknown bytes accumulate across merges rather than being replaced.
        this.unknownBytes = this.unknownBytes.concat(message.unknownFields);
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private CacheControlBuilder mergeFromStream(final WireReader input,
                                                final ExtensionRegistryImpl extensionRegistry)
            throws InvalidMessageException {
        CacheControl2 parsedMessage = null;
        try {
            parsedMessage =
                    CacheControl2.parser.parsePartial(input, extensionRegistry);
        } catch (InvalidMessageException e) {
            // After a parse error this builder still holds every field read before the failure,
            // because the unfinished message is merged in the finally block before the exception
            // propagates.
            parsedMessage = (CacheControl2) e.getUnfinishedMessage();
            throw e;
        } finally {
            // Null when parsePartial threw something other than InvalidMessageException, or when
            // the exception carried no message.
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
        }
        return this;
    }

}
