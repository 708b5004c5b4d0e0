/*
 * Holds one container's state and wires its two load paths. One is the saved copy, read by
 * ContainerLoader and delivered on an executor; the other is network loads scheduled by
 * DelayedContainerLoader. Each path reports to its own callback, which points back to this holder.
 * The callbacks store results through applyConfig and reportError, onLoaded tells the listener,
 * and notifyFinished wakes threads waiting on the holder's monitor. config and lastError are
 * volatile so that loader threads' writes are seen without locking, while listener and loaded are
 * handled under the monitor.
 */
package valnorel;

import android.content.Context;

/**
 * Holds a container's config with its default and refresh state. Its monitor guards the config,
 * the refresh time and the schedule.
 */
class ContainerHolder {
    /**
     * The config given with the app, used when the server sends none.
     */
    ProfileConfig defaultProfile;
    /**
     * When the config in use was fetched.
     */
    long refreshTime;
    /**
     * Told about loads; set by the ContainerLoadDispatcher that waits on this holder.
     */
    ContainerListener listener;
    /**
     * The reason of the last failed load, or null.
     */
    volatile ContainerErrorType lastError;
    /**
     * The applied config; null while the holder is on its default.
     */
    volatile ProfileConfig config;
    final ContainerLoader loader;
    final DelayedContainerLoader networkLoader;
    private final String containerId;
    private boolean loaded;

    ContainerHolder(Context context, String containerId, ProfileConfig defaultProfile, Clock clock,
            TaskExecutor executor) {
        this.containerId = containerId;
        this.defaultProfile = defaultProfile;
        // The loader only stores this reference at construction. Its file name comes from
        // networkLoader, so no save or load may run before the next lines assign it.
        this.loader = new ContainerLoader(this, clock, executor);
        NetworkContainerCallback networkCallback = new NetworkContainerCallback();
        networkCallback.clock = clock;
        networkCallback.container = this;
        // networkLoader must be assigned before any loader.load or save, since ContainerLoader
        // builds its file path from networkLoader's context and container id.
        this.networkLoader = new DelayedContainerLoader(context, containerId, new ServerUrlProvider());
        this.networkLoader.setCallback(networkCallback);
    }

    /**
     * A plain unsynchronized write; config being volatile is what makes the new value visible to
     * other threads.
     */
    static void applyConfig(ContainerHolder containerHolder, ProfileConfig config) {
        containerHolder.config = config;
    }

    /**
     * The first load is reported as loaded, every later one as refreshed.
     */
    static void onLoaded(ContainerHolder containerHolder, ContainerSource containerSource) {
        ContainerListener listener;
        boolean first;
        synchronized (containerHolder) {
            listener = containerHolder.listener;
            // Testing and setting loaded in one locked block lets exactly one caller see first,
            // even when saved and network loads finish at the same time.
            first = !containerHolder.loaded;
            containerHolder.loaded = true;
        }
        // The listener runs after the lock is released, so its code never runs while holding the
        // holder's monitor.
        if (listener == null) {
            return;
        }
        if (first) {
            listener.onContainerLoaded(containerHolder, containerSource);
        } else {
            listener.onContainerRefreshed(containerHolder, containerSource);
        }
    }

    final boolean isDefault() {
        // Example: before any applyConfig, config is null and this returns true; after
        // applyConfig(holder, c) with a non-null c it returns false.
        return this.config == null;
    }

    final long getLastUpdateTime() {
        return this.refreshTime;
    }

    /**
     * True while a saved load is running; the saved copy is not written meanwhile.
     */
    final boolean isSavedLoadRunning() {
        return this.loader.loading;
    }

    /**
     * Saves the profile with the current refresh time, for the next saved load.
     */
    final void saveProfile(ProfileConfig profile) {
        // Stores whatever refreshTime holds at this moment, so refreshTime has to be updated
        // before the profile is saved.
        this.loader.save(new ContainerResource(profile, this.refreshTime));
    }

    /**
     * Replaces any network load already scheduled.
     */
    final void scheduleRefresh(long delayInMills) {
        this.networkLoader.loadAfterDelay(delayInMills, this.containerId);
    }

    final void reportError(ContainerSource containerSource, ContainerErrorType reason) {
        this.lastError = reason;
        GtmLog.log("Container load failed: source=" + containerSource + " reason=" + reason);
    }

    /**
     * Wakes threads waiting on the holder for a load to finish.
     */
    final synchronized void notifyFinished() {
        // notifyAll wakes every waiter, so each must recheck its own condition after waking.
        notifyAll();
    }
}
