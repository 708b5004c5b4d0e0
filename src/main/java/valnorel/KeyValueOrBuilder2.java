package valnorel;

/**
 * Shared type for KeyValue2 and its builder; declares no members of its own.
 */
public interface KeyValueOrBuilder2
extends MessageLiteOrBuilder {
}
