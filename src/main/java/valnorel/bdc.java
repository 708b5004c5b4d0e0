package valnorel;

/**
 * The extension value types under the name CacheSettings uses.
 */
final class bdc {
    static final FieldType MESSAGE = FieldType.MESSAGE;

    private bdc() {
    }
}
