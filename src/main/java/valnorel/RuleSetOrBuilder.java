package valnorel;

/**
 * Marks RuleSet and its builder.
 */
public interface RuleSetOrBuilder extends MessageLiteOrBuilder {
}
