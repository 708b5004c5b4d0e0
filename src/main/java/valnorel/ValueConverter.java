/*
 * Static helper, not instantiable; its one method maps an Element to a String.
 */
package valnorel;

/**
 * Reads macro property values as plain Java values.
 */
final class ValueConverter {
    private ValueConverter() {}

    /**
     * A missing value reads as the empty string.
     */
    static String valueToString(Element value) {
        if (value == null) {
            return "";
        }
        return value.getString();
    }
}
