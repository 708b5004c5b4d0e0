package valnorel;

/**
 * Makes the singular message extensions of the mutable messages.
 */
final class ExtensionFactory {
    private ExtensionFactory() {
    }

    static <C extends AbstractMessage, T> bbh<C, T> newSingularExtension(C containingDefault, T defaultValue,
            AbstractMessage messageDefault, int number, FieldType type, Class<T> singularType) {
        return new bbh<C, T>(containingDefault, defaultValue, messageDefault, number, type, singularType);
    }
}
