/*
 * Maps the three cache modes to wire numbers 1, 2 and 3; forNumber returns null for any other
 * number, and the CacheControl2 parser then keeps that number as an unknown field.
 */
package valnorel;

public enum CacheMode
        implements EnumLite {
    NO_CACHE(1),
    PRIVATE(2),
    PUBLIC(3);
    private final int value;

    @Override
    public final int getNumber() {
        return value;
    }

    public static CacheMode forNumber(int value) {
        switch (value) {
            case 1:
                return NO_CACHE;
            case 2:
                return PRIVATE;
            case 3:
                return PUBLIC;
            default:
                return null;
        }
    }

    private static EnumLiteMap<CacheMode> internalValueMap;

    static {
        internalValueMap = new CacheModeConverter();
    }

    private CacheMode(int value) {
        this.value = value;
    }
}
