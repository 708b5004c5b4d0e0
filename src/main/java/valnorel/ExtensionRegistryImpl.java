/*
 * Final, empty subclass; all its behavior comes from ExtensionRegistryLite.
 */
package valnorel;

/**
 * The one concrete extension registry; every registry is one of these, so it serves every name.
 */
public final class ExtensionRegistryImpl extends ExtensionRegistry {
    ExtensionRegistryImpl() {
    }
}
