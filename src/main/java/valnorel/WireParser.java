/*
 * A single generic method: implementations build T from a WireReader, using the registry for
 * extensions.
 */
package valnorel;

/**
 * Reads one message of type T from the input; every parser name comes down to this.
 */
public interface WireParser<T> {
    T parsePartial(WireReader input, ExtensionRegistryImpl extensionRegistry) throws InvalidMessageException;
}
