/*
 * Final subclass of GeneratedExtension that adds no behaviour and leaves the type parameters C and
 * T open.
 */
package valnorel;

/**
 * The one concrete extension; every factory makes one of these, so it serves both names.
 */
public final class SingularExtension<C, T> extends GeneratedExtension<C, T> {
    SingularExtension(AbstractMessage containingDefault, T defaultValue, AbstractMessage messageDefault, int number,
            FieldType type, Class<T> singularType) {
        // All six arguments go unchanged to GeneratedExtension.
        super(containingDefault, defaultValue, messageDefault, number, type, singularType);
    }
}
