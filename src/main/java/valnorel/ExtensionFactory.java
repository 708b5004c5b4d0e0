/*
 * Static factory that only calls the SingularExtension constructor with all six arguments
 * unchanged. The type parameters tie container type C and value type T to the result.
 */
package valnorel;

/**
 * Makes the singular message extensions of the mutable messages.
 */
final class ExtensionFactory {
    private ExtensionFactory() {
    }

    static <C extends AbstractMessage, T> SingularExtension<C, T> newSingularExtension(C containingDefault,
            T defaultValue, AbstractMessage messageDefault, int number, FieldType type, Class<T> singularType) {
        return new SingularExtension<C, T>(containingDefault, defaultValue, messageDefault, number, type,
                singularType);
    }
}
