/*
 * A concrete RawMessage with a shared read-only default. newInstance and newBuilderForType give
 * fresh mutable instances, and merging appends raw bytes.
 */
package valnorel;

/**
 * Message of an item of RecordGroup; no code reads its fields, so they are kept as read.
 */
public final class RecordItem extends RawMessage {
    private static final RecordItem DEFAULT_INSTANCE = new RecordItem();
    public static final MessageParser<RecordItem> PARSER = ParserFactory.create(DEFAULT_INSTANCE);

    static {
        // Cleared after PARSER is built, so checkMutable treats the shared default as immutable.
        DEFAULT_INSTANCE.isMutable = false;
    }

    private RecordItem() {
    }

    public static RecordItem newInstance() {
        return new RecordItem();
    }

    public static RecordItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final RecordItem newBuilderForType() {
        return new RecordItem();
    }

    public final RecordItem mergeFrom(RecordItem other) {
        mergeRaw(other);
        return this;
    }
}
