/*
 * Message type with a shared default instance, a parser built from it, and builders that start as
 * a merge of a given instance.
 */
package valnorel;

/**
 * Attributes of a Payload or a Record; no code reads its fields, so they are kept as read.
 */
public final class Attributes extends RawMessage {
    private static final Attributes DEFAULT_INSTANCE = new Attributes();
    public static final MessageParser<Attributes> PARSER = ParserFactory.create(DEFAULT_INSTANCE);

    static {
        // Runs after both static fields are set, because static initializers run in textual order.
        DEFAULT_INSTANCE.isMutable = false;
    }

    private Attributes() {
    }

    public static Attributes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Attributes newBuilderForType() {
        return new Attributes();
    }

    public static AttributesBuilder newBuilder(Attributes prototype) {
        // Every builder path, including toBuilder and newBuilderFrom, ends here, so each builder
        // starts with the prototype's content merged in.
        return new AttributesBuilder().mergeFrom(prototype);
    }

    public static AttributesBuilder newBuilderFrom(Attributes prototype) {
        return newBuilder(prototype);
    }

    @Override
    public final AttributesBuilder toBuilder() {
        return newBuilder(this);
    }
}
