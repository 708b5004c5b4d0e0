package valnorel;

class ContainerProvider {
    /**
     * Guarded by the class lock; read it only through getContainer.
     */
    private static ExtensionRegistryImpl container;

    // Lazily creates the shared instance and registers the extensions on it once.
    public static synchronized ExtensionRegistryImpl getContainer() {
        if (container == null) {
            container = ExtensionRegistryImpl.newInstance();
            // Runs under the lock, so no caller gets the instance before the extensions are on it.
            CacheExtensions.registerAllExtensions(container);
        }
        return container;
    }
}
