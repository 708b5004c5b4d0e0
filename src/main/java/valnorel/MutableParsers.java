/*
 * Package-private class that cannot be created. Its create forwards to ParserFactory.create, so
 * these parsers fill fresh messages obtained from the default instance.
 */
package valnorel;

/**
 * Makes the parser of a mutable message under the name CacheSettings uses.
 */
final class MutableParsers {
    private MutableParsers() {
    }

    static <T extends AbstractMessage> ParserFactory<T> create(T defaultInstance) {
        return ParserFactory.create(defaultInstance);
    }
}
