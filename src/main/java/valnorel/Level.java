/*
 * Maps wire numbers 1 and 2 to PREVIEW and LIVE; getNumber returns the number each constant was
 * declared with.
 */
package valnorel;

/**
 * Level of a StatusReport, and the levels of an Envelope2 (field 10); the twin of ViewMode. The
 * numbers are the wire values.
 */
public enum Level implements EnumValue {
    PREVIEW(1), LIVE(2);

    private static EnumLookup<Level> internalValueMap = new LevelConverter();
    private final int value;

    Level(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    // Null for any number other than 1 or 2; the parser keeps it as an unknown field.
    public static Level forNumber(int value) {
        // For example, forNumber(2) returns LIVE, while forNumber(0) or forNumber(3) returns null.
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
