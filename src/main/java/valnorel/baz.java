package valnorel;

/**
 * Base of the immutable messages CacheControl2 and (through bbd) Element.
 */
public abstract class baz extends AbstractMessage {
    int agi;

    protected baz() {
    }

    protected baz(byte unused) {
    }

    public static <C extends AbstractMessage, T> SingularExtension<C, T> a(C containingDefault, T defaultValue,
            AbstractMessage messageDefault, int number, FieldType type, Class<T> singularType) {
        return newSingularGeneratedExtension(containingDefault, defaultValue, messageDefault, number, type,
                singularType);
    }

    public abstract bcd ks();

    public abstract bcd kt();

    public abstract bcc ku();
}
