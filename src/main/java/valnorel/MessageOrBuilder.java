package valnorel;

/**
 * A message or its builder.
 */
public interface MessageOrBuilder {
}
