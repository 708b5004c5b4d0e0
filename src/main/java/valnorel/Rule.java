/*
 * Immutable message type whose shared default instance is frozen in the static block, after PARSER
 * has been built from it.
 */
package valnorel;

/**
 * A rule of ProfileConfig (fields 4 to 6); no code reads its fields, so they are kept as read.
 */
public final class Rule extends RawMessage {
    private static final Rule DEFAULT_INSTANCE = new Rule();
    public static final MessageParser<Rule> PARSER = ParserFactory.create(DEFAULT_INSTANCE);

    static {
        DEFAULT_INSTANCE.isMutable = false;
    }

    private Rule() {
    }

    public static Rule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Rule newBuilderForType() {
        // A fresh Rule, never the shared default.
        return new Rule();
    }
}
