/*
 * Lookup contract that ExtensionRegistryLite implements, keyed by containing default and field
 * number.
 */
package valnorel;

/**
 * The extension registry under the name PackedIntLists takes it.
 */
public interface ExtensionTable {
    GeneratedExtension<?, ?> findExtension(AbstractMessage containingDefault, int fieldNumber);
}
