/*
 * Looks up CacheMode values by wire number through CacheMode.forNumber.
 */
package valnorel;

final class CacheModeConverter implements EnumLiteMap {
    @Override
    public final EnumLite findValueByNumber(int number) {
        return CacheMode.forNumber(number);
    }
}
