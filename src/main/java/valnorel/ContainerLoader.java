package valnorel;

/**
 * Keeps a holder's saved container. A saved load hands it to the saved-load callback on the
 * executor's thread.
 */
class ContainerLoader {
    private final ContainerHolder container;
    private final TaskExecutor executor;
    private final SavedContainerCallback callback;
    /**
     * The saved copy; null until one is saved.
     */
    volatile ContainerResource saved;
    /**
     * Set while a saved load has not finished.
     */
    volatile boolean loading;

    ContainerLoader(ContainerHolder container, Clock clock, TaskExecutor executor) {
        this.container = container;
        this.executor = executor;
        this.callback = new SavedContainerCallback();
        this.callback.clock = clock;
        this.callback.container = container;
    }

    final void load() {
        this.loading = true;
        this.executor.execute(new CallbackTask(this, this.saved));
    }

    /**
     * With nothing saved, the callback gets NOT_AVAILABLE.
     */
    final void handleResource(ContainerResource resource) {
        if (resource == null) {
            this.callback.onError(ContainerCallbackError.NOT_AVAILABLE);
        } else {
            this.callback.onResult(resource);
        }
        this.loading = false;
        this.callback.onFinished();
    }

    /**
     * Loads from the network at once.
     */
    final void refresh() {
        this.container.scheduleRefresh(0L);
    }
}
