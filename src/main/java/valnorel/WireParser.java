package valnorel;

/**
 * Reads one message of type T from the input; every parser name comes down to this.
 */
public interface WireParser<T> {
    T a(WireReader input, ExtensionRegistryImpl extensionRegistry) throws InvalidMessageException;
}
