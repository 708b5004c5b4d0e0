/*
 * Runs on the UI thread for DelayedShowThread and calls the activity's onRefreshDelayOver.
 */
package valnorel;

class ShowDelayedTask implements java.lang.Runnable {

    final DelayedShowThread outer;

    ShowDelayedTask(DelayedShowThread outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.onRefreshDelayOver();
    }

}
