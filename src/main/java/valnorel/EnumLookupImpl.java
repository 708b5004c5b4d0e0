/*
 * Looks up an EnumValue for a wire number by delegating to EnumValues.forNumber.
 */
package valnorel;

final class EnumLookupImpl implements EnumLookup {
    @Override
    public final EnumValue findValueByNumber(int number) {
        return EnumValues.forNumber(number);
    }
}
