package valnorel;

/**
 * Marker interface with no members of its own; ItemMessageBuilder implements it.
 */
public interface ItemMessageOrBuilder extends MessageLiteOrBuilder
{
}
