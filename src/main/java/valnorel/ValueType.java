/*
 * Enum with one constant, STRING, for which getNumber returns wire number 1.
 */
package valnorel;

/**
 * Kind of an Element (field 1), the twin of Kind. The numbers are the wire values.
 */
public enum ValueType implements EnumLite {
    STRING(1);

    private final int value;

    ValueType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    // Null for a number with no ValueType; the parser keeps it as an unknown field.
    public static ValueType forNumber(int value) {
        // For example, forNumber(1) gives STRING and forNumber(2) gives null.
        return value == 1 ? STRING : null;
    }
}
