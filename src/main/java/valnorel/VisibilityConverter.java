/*
 * Adapts CacheVisibility.forNumber to the EnumLookup interface; unknown numbers yield null.
 */
package valnorel;

final class VisibilityConverter implements EnumLookup {

    @Override
    public final EnumValue findValueByNumber(int number) {
        return CacheVisibility.forNumber(number);
    }
}
