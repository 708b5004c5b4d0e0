package valnorel;

/**
 * A builder, under the name some builders give their own type.
 */
public interface MessageBuilder {
}
