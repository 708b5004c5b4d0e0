package valnorel;

/**
 * Hands out one process-wide registry, created on the first call and filled by
 * CacheExtensions.registerAllExtensions before it is returned. Every later call returns that same
 * object.
 */
class ExtensionRegistryProvider {
    /**
     * Guarded by the class lock; read it only through getRegistry.
     */
    private static ExtensionRegistryImpl registry;

    // Lazily creates the shared instance and registers the extensions on it once.
    public static synchronized ExtensionRegistryImpl getRegistry() {
        if (registry == null) {
            registry = ExtensionRegistryImpl.newInstance();
            // Runs under the lock, so no caller gets the instance before the extensions are on it.
            CacheExtensions.registerAllExtensions(registry);
        }
        return registry;
    }
}
