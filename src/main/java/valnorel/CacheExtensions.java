/*
 * Registers the packed extension of IntListMessage2 with the given registry.
 */
package valnorel;

public final class CacheExtensions {
    private CacheExtensions() {}
    public static void registerAllExtensions(
            ExtensionRegistryImpl registry) {
        registry.add(IntListMessage2.packedExtension);
    }
}
