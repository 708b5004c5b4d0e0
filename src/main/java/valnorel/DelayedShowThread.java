/*
 * Sleeps 600 ms in the background, sets refreshEnabled, then posts ShowDelayedTask so that
 * onRefreshDelayOver runs on the UI thread. An interrupt ends the wait early, but the flag and the
 * post still happen.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Waits briefly, then shows the controls on the UI thread.

public class DelayedShowThread extends Thread {

    final MainActivity activity;

    public DelayedShowThread(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException ex) {
            CallUtils.logError("MainActivity", ex);
        }
        activity.refreshEnabled = true;
        activity.runOnUiThread(new ShowDelayedTask(this));
    }
}
