package valnorel;

/**
 * Marker type implemented by RuleBuilder, with no members of its own.
 */
public interface RuleOrBuilder extends MessageLiteOrBuilder {
}
