/*
 * Adds nothing to UninitializedMessageException; its public no-argument constructor is the only
 * way to create one.
 */
package valnorel;

/**
 * The missing-required-field failure under the name CacheControlBuilder uses.
 */
public final class MissingFieldsException extends UninitializedMessageException {
    public MissingFieldsException() {
    }
}
