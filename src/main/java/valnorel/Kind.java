/*
 * Maps the single wire number 1 to STRING and back.
 */
package valnorel;

/**
 * Kind of an Envelope2 (field 1). The numbers are the wire values.
 */
public enum Kind implements EnumValue {
    STRING(1);

    private static EnumLookup<Kind> internalValueMap = new KindConverter();
    private final int value;

    Kind(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    // Null for a number with no Kind; the parser keeps it as an unknown field.
    public static Kind forNumber(int value) {
        // Any other number, including 0 or a negative, returns null.
        return value == 1 ? STRING : null;
    }
}
