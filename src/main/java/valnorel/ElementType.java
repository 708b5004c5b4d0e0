/*
 * Maps the wire numbers 1 and 2 to PREVIEW and LIVE and back. For these two values getNumber and
 * forNumber are inverses.
 */
package valnorel;

/**
 * The types of an Element (field 10), the twin of Level. The numbers are the wire values.
 */
public enum ElementType implements EnumLite {
    PREVIEW(1), LIVE(2);

    private final int value;

    ElementType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    // Null for any number other than 1 or 2; the parser keeps it as an unknown field.
    public static ElementType forNumber(int value) {
        // For example, forNumber(2) returns LIVE, and LIVE.getNumber() gives 2 again.
        switch(value) {
            case 1:
                return PREVIEW;
            case 2:
                return LIVE;
            default:
                return null;
        }
    }
}
