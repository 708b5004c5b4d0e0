package valnorel;

/**
 * Posted by PollTimer for its next tick: clears the scheduled flag and schedules the tick after.
 */
class TickRunnable implements Runnable {
    final PollTimer pollTimer;

    TickRunnable(PollTimer pollTimer) {
        this.pollTimer = pollTimer;
    }

    @Override
    public void run() {
        PollTimer.access$1600(this.pollTimer);
        this.pollTimer.schedule();
    }
}
