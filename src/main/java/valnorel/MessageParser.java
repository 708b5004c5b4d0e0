/*
 * Adds to Parser a parseFrom that reads from an InputStream with an extension registry.
 */
package valnorel;

import java.io.InputStream;

/**
 * A message parser whose parseFrom also checks the required fields.
 */
public interface MessageParser<T> extends Parser<T> {
    T parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
}
