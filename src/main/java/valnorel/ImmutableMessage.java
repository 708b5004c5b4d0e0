package valnorel;

/**
 * Base of the immutable messages CacheControl2 and (through ExtendableImmutableMessage) Element.
 */
public abstract class ImmutableMessage extends AbstractMessage {
    int agi;

    protected ImmutableMessage() {
    }

    protected ImmutableMessage(byte unused) {
    }

    public static <C extends AbstractMessage, T> SingularExtension<C, T> a(C containingDefault, T defaultValue,
            AbstractMessage messageDefault, int number, FieldType type, Class<T> singularType) {
        return newSingularGeneratedExtension(containingDefault, defaultValue, messageDefault, number, type,
                singularType);
    }

    public abstract MessageBuilder ks();

    public abstract MessageBuilder kt();

    public abstract MessageType ku();
}
