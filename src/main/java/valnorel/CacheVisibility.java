/*
 * Three cache visibility levels, each carrying the number used on the wire: NO_CACHE 1, PRIVATE 2
 * and PUBLIC 3. forNumber maps a number back to its constant and returns null for any other value,
 * which CacheControl.readFrom then keeps as an unknown field.
 */
package valnorel;

public enum CacheVisibility implements EnumValue {
    NO_CACHE(1), PRIVATE(2), PUBLIC(3);

    private final int value;
    /**
     * Lookup object that answers by delegating to forNumber.
     */
    private static EnumLookup<CacheVisibility> internalValueMap = new VisibilityConverter();

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static CacheVisibility forNumber(int number) {
        CacheVisibility result;
        switch(number) {
            case 1:
                result = NO_CACHE;
                break;
            case 2:
                result = PRIVATE;
                break;
            case 3:
                result = PUBLIC;
                break;
            default:
                result = null;
        }

        return result;
    }

    private CacheVisibility(int value) {
        this.value = value;
    }
}
