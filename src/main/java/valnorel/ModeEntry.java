/*
 * Message with no declared fields that merges through mergeRaw. PARSER reads each input into a
 * fresh ModeEntry, because ParserFactory asks the default instance for newBuilderForType, and that
 * returns a new ModeEntry.
 */
package valnorel;

/**
 * Message of a mode of ProtoConfig; no code reads its fields, so they are kept as read.
 */
public final class ModeEntry extends RawMessage {
    private static final ModeEntry DEFAULT_INSTANCE = new ModeEntry();
    public static final MessageParser<ModeEntry> PARSER = ParserFactory.create(DEFAULT_INSTANCE);

    static {
        // Marks the shared default as not mutable. Parsing never writes to it, since ParserFactory
        // only calls newBuilderForType on it.
        DEFAULT_INSTANCE.isMutable = false;
    }

    private ModeEntry() {
    }

    public static ModeEntry newInstance() {
        return new ModeEntry();
    }

    public static ModeEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ModeEntry newBuilderForType() {
        // The message serves as its own builder: a fresh, mutable, empty ModeEntry.
        return new ModeEntry();
    }

    public final ModeEntry mergeFrom(ModeEntry other) {
        mergeRaw(other);
        return this;
    }
}
