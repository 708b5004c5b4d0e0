package valnorel;

/**
 * Makes the parser of a mutable message under the name CacheSettings uses.
 */
final class MutableParsers {
    private MutableParsers() {
    }

    static <T extends AbstractMessage> ParserFactory<T> a(T defaultInstance) {
        return ParserFactory.create(defaultInstance);
    }
}
