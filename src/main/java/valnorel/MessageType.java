package valnorel;

/**
 * A message, under the name some messages give their own type or their default instance.
 */
public interface MessageType {
}
