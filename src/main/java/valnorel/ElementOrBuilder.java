package valnorel;

/**
 * Marks Element and its builder.
 */
public interface ElementOrBuilder extends MessageLiteOrBuilder {
}
