package valnorel;

/**
 * The missing-required-field failure under the name CacheControlBuilder uses.
 */
public final class bcv extends UninitializedMessageException {
    public bcv() {
    }
}
