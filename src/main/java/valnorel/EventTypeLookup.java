/*
 * Adapts EventType.forNumber to the EnumLookup interface; unknown numbers give null.
 */
package valnorel;

final class EventTypeLookup implements EnumLookup {
    @Override
    public final EnumValue findValueByNumber(int value) {
        return EventType.forNumber(value);
    }
}
