/*
 * Waits 2500 ms on a background thread; an interrupt only ends the wait early. With video enabled,
 * it then posts ClickDoorTask to the UI thread when no camera is selected and calls are not only
 * indicated. It also refreshes the stream view for a selected camera whose view is not playing.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Waits, then selects the ringing door's camera or restarts the stream.

public class DelayedCheckThread extends Thread {

    final MainActivity activity;

    public DelayedCheckThread(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2500);
        } catch (InterruptedException ex) {
            CallUtils.logError("MainActivity", ex);
        }
        if (activity.isVideoEnabled() && !MainActivity.isCameraSelected(activity) &&
                !activity.onlyIndicateCalls) {
            activity.runOnUiThread(new ClickDoorTask(this));
        }
        if (activity.isVideoEnabled() && MainActivity.isCameraSelected(activity)) {
            if (!activity.videoView.isPlaying())
                MainActivity.updateStreamView(activity);
        }
        // Reset on every run, including after an interrupted sleep.
        activity.resumeCycle = 0;
    }

}
