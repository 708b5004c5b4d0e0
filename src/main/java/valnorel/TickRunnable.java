/*
 * Runnable that holds its CallTimer and has no state of its own.
 */
package valnorel;

/**
 * Posted by CallTimer for its next tick: clears the scheduled flag and schedules the tick after.
 */
class TickRunnable implements Runnable {
    final CallTimer callTimer;

    TickRunnable(CallTimer callTimer) {
        this.callTimer = callTimer;
    }

    @Override
    public void run() {
        // Cleared first, so the flag is down before schedule runs.
        CallTimer.clearScheduled(this.callTimer);
        this.callTimer.schedule();
    }
}
