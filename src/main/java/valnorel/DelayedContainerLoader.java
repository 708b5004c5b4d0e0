/*
 * Schedules container load tasks to run after a delay on one background thread. A callback must be
 * set first, and a version may be set; each loadAfterDelay builds a new task from the factory with
 * those values and replaces any load still pending. Every public method is synchronized and throws
 * once the closed flag is set.
 */
package valnorel;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class DelayedContainerLoader {
    Context mContext;
    String containerId;
    private String version;
    private Callback<ProfileConfig> callback;
    private ScheduledExecutorService scheduler;
    private ContainerLoadTaskFactory factory;
    private ScheduledFuture<?> pendingLoad;
    private boolean mClosed;
    private ServerUrlProvider settings;

    DelayedContainerLoader(Context context, String containerId, ServerUrlProvider settings) {
        this.mContext = context;
        this.containerId = containerId;
        this.settings = settings;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        DelayedLoadTaskFactory factory = new DelayedLoadTaskFactory();
        // Gives the factory a reference back to this loader.
        factory.owner = this;
        this.factory = factory;
    }

    public final synchronized void setCallback(Callback<ProfileConfig> callback) {
        checkNotClosed();
        this.callback = callback;
    }

    public final synchronized void loadAfterDelay(long delayInMills, String containerId) {
        GtmLog.log("loadAfterDelay: containerId=" + this.containerId
                + " delay=" + delayInMills);
        checkNotClosed();
        if (callback == null) {
            throw new IllegalStateException("callback must be set before loadAfterDelay() is called.");
        }
        if (pendingLoad != null) {
            // Cancelling with interruption leaves only the newest request scheduled, and may
            // interrupt a task already running.
            pendingLoad.cancel(true);
        }
        ContainerLoadTask containerLoadTask = factory.create(settings);
        containerLoadTask.setCallback(callback);
        // The version is read when the task is scheduled, so a later setVersion leaves this task
        // unchanged.
        containerLoadTask.setVersion(version);
        containerLoadTask.setLoadParameter(containerId);
        // The delay is in milliseconds; for example, 500 runs the task about half a second later
        // on the scheduler thread.
        pendingLoad = scheduler.schedule(containerLoadTask, delayInMills, TimeUnit.MILLISECONDS);
    }

    public final synchronized void setVersion(String version) {
        checkNotClosed();
        this.version = version;
    }

    private synchronized void checkNotClosed() {
        if (mClosed) {
            throw new IllegalStateException("called method after closed");
        }
    }
}
