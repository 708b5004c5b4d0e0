/*
 * Non-instantiable holder that aliases FieldType.MESSAGE as a static constant.
 */
package valnorel;

/**
 * The extension value types under the name CacheSettings uses.
 */
final class FieldTypes {
    static final FieldType MESSAGE = FieldType.MESSAGE;

    private FieldTypes() {
    }
}
