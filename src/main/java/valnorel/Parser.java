/*
 * Extends WireParser with the partial parse from a CodedInputStream; MessageParser builds on it.
 */
package valnorel;

/**
 * A message parser: parsePartialFrom reads a message without checking its required fields.
 */
public interface Parser<T> extends WireParser<T> {
    T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;
}
