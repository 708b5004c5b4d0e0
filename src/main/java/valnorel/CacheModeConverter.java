package valnorel;

final class CacheModeConverter implements bbq {
    @Override
    public final bbp bo(int number) {
        // Returns null for numbers with no CacheMode constant.
        return CacheMode.forNumber(number);
    }
}
