/*
 * Sets the default background, stops any running playback, builds the pending URL from the current
 * door's video stream, clears the view background and loads the pending URL.
 */
package valnorel;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.MainActivity;

// Resets the background and reloads the streaming URL.

public class ResetBackgroundTask implements Runnable {

    final MainActivity activity;

    public ResetBackgroundTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.videoView.setBackgroundResource(R.drawable.elcom_background);
        if (activity.videoView.isPlaying()) {
            activity.videoView.stopPlayback();
        }
        MainActivity.setPendingUrl(activity, "http://");
        if (activity.currentDoor != null)
            MainActivity.setPendingUrl(activity, "http://" + activity.currentDoor.getVideoStream());
        // Uses setBackground where DeviceInfo reports support and setBackgroundDrawable otherwise.
        // Both receive null.
        if (DeviceInfo.supportsSetBackground())
            activity.videoView.setBackground(null);
        else
            activity.videoView.setBackgroundDrawable(null);
        MainActivity.loadVideoUrl(activity, MainActivity.getPendingUrl(activity));
    }

}
