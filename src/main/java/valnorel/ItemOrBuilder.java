package valnorel;

/**
 * Marker type implemented by ItemBuilder, with no members of its own.
 */
public interface ItemOrBuilder extends MessageLiteOrBuilder {
}
