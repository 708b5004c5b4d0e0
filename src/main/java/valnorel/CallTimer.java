/*
 * Handler that posts a TickRunnable once per second while a call is tracked, and reports the
 * active call's elapsed whole seconds to a TickListener on each schedule(). setSource has to run
 * before schedule, because it sets the 1000 ms interval, and reset anchors the grid at the current
 * time. The scheduled flag keeps only one tick posted; cancel and clearScheduled clear it, so the
 * next schedule posts again.
 */
package valnorel;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;

/**
 * Repeats tickRunnable on a grid of interval steps anchored at lastTickTime, so ticks stay evenly
 * spaced even when schedule() runs late.
 */
public class CallTimer extends Handler {
    private TickListener listener;
    private long interval;
    private long lastTickTime;
    private Call call;
    private TickRunnable tickRunnable = new TickRunnable(this);
    /**
     * True while a tick is posted; schedule() does nothing while it is set.
     */
    boolean scheduled;

    /**
     * Clears scheduled so the next schedule() posts again; always returns false.
     */
    static boolean clearScheduled(CallTimer callTimer) {
        // Static and package-private, so other classes of the package can clear the flag when they
        // hold only the timer.
        callTimer.scheduled = false;
        return false;
    }

    public CallTimer(TickListener tickListener) {
        this.listener = tickListener;
    }

    public final void setSource(Call call) {
        this.call = call;
        // The interval is fixed at 1000 ms, so a tick comes once a second.
        this.interval = 1000L;
    }

    public final void reset() {
        // Anchors the grid at now, so scheduling at that same moment posts one interval later.
        this.lastTickTime = SystemClock.uptimeMillis() - this.interval;
    }

    public final void schedule() {
        if (!this.scheduled) {
            this.scheduled = true;
            long uptimeMillis = SystemClock.uptimeMillis();
            // Advance to the first interval boundary that lies in the future.
            long nextTick = this.lastTickTime + this.interval;
            // Ends only while interval is above zero; e.g. anchor 5000, interval 1000, now 7300
            // steps 6000, 7000 and posts at 8000.
            while (uptimeMillis >= nextTick) {
                nextTick += this.interval;
            }
            postAtTime(this.tickRunnable, nextTick);
            // Storing the posted time as the new anchor keeps later ticks on the same grid.
            this.lastTickTime = nextTick;
            if (this.call != null && this.call.getState() == CallStage.ACTIVE && this.listener != null) {
                // Integer division truncates, so 65900 reports 65.
                this.listener.onTick(getLongestDuration(this.call) / 1000L);
            }
        }
    }

    public final void cancel() {
        // Removes any posted tick and clears the flag, so a later schedule() posts afresh.
        removeCallbacks(this.tickRunnable);
        this.scheduled = false;
    }

    // Longest duration among the call's connections.
    public static long getLongestDuration(Call call) {
        // No connections yield 0; a single connection is returned as is, while with several,
        // negatives floor at 0.
        long maxDuration = 0;
        List<CallConnection> connections = call.getConnections();
        int size = connections.size();
        if (size == 1) {
            return connections.get(0).getDuration();
        }
        // For example, durations 3000, -5 and 7000 give 7000.
        for (int i = 0; i < size; i++) {
            long duration = connections.get(i).getDuration();
            if (duration > maxDuration) {
                maxDuration = duration;
            }
        }
        return maxDuration;
    }
}
