/*
 * Adds nothing to ExtensionRegistryLite; its constructor is package-private.
 */
package valnorel;

/**
 * The extension registry under the name the mutable messages use.
 */
public class ExtensionRegistry extends ExtensionRegistryLite {
    ExtensionRegistry() {
    }
}
