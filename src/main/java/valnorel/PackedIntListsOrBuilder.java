package valnorel;

/**
 * Marker interface with no members of its own; PackedIntListsBuilder implements it.
 */
public interface PackedIntListsOrBuilder extends MessageLiteOrBuilder
{
}
