package valnorel;

/**
 * Shared type for IntKeyValue and its builder; declares no members of its own.
 */
public interface IntKeyValueOrBuilder
extends MessageLiteOrBuilder {
}
