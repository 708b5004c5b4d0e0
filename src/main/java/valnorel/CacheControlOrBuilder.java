package valnorel;

/**
 * Implemented by both CacheControl2 and CacheControlBuilder; it declares nothing beyond bce.
 */
public interface CacheControlOrBuilder
                extends bce {
}
