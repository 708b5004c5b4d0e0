/*
 * Message type with a shared default instance and a parser built from it. New instances and
 * builders are fresh objects, and merging copies in another instance's raw content.
 */
package valnorel;

/**
 * Message of field 7 of Action; no code reads its fields, so they are kept as read.
 */
public final class ActionOptions extends RawMessage {
    private static final ActionOptions DEFAULT_INSTANCE = new ActionOptions();
    public static final MessageParser<ActionOptions> PARSER = ParserFactory.create(DEFAULT_INSTANCE);

    static {
        // Static initializers run in textual order, so this marks the default immutable after both
        // static fields are set.
        DEFAULT_INSTANCE.isMutable = false;
    }

    private ActionOptions() {
    }

    public static ActionOptions newInstance() {
        return new ActionOptions();
    }

    public static ActionOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ActionOptions newBuilderForType() {
        return new ActionOptions();
    }

    public final ActionOptions mergeFrom(ActionOptions other) {
        mergeRaw(other);
        return this;
    }
}
