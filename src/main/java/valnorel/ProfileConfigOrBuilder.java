package valnorel;

/**
 * Marks ProfileConfig and its builder.
 */
public interface ProfileConfigOrBuilder extends MessageLiteOrBuilder {
}
