package valnorel;

/**
 * Implemented by both CacheControl2 and CacheControlBuilder; it declares nothing beyond
 * MessageOrBuilder.
 */
public interface CacheControlOrBuilder
                extends MessageOrBuilder {
}
