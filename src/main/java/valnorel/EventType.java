/*
 * Enumerates two event kinds with their wire numbers, 1 and 2, and maps numbers back to constants
 * when parsing.
 */
package valnorel;

public enum EventType implements EnumValue {
    DATA_LAYER_EVENT(1),
    MACRO_REFERENCE(2);
    
    private static EnumLookup<EventType> internalValueMap = new EventTypeLookup();
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Any number other than 1 or 2 yields null rather than an exception, so callers must handle
     * unknown values.
     */
    public static EventType forNumber(int value) {
        switch (value) {
            case 1:
                return DATA_LAYER_EVENT;
            case 2:
                return MACRO_REFERENCE;
            default:
                return null;
        }
    }

    EventType(int value) {
        this.value = value;
    }
}
