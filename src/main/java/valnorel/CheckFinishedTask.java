/*
 * Runs on the UI thread, posted by PostRefreshTask. It asks MainActivity to refresh the stream
 * view only when three things hold: a camera is selected, the activity's stream task has reached
 * FINISHED, and the activity is waiting for a call.
 */
package valnorel;

import android.os.AsyncTask;

import com.valnorel.android.external.elcom.MainActivity;

// Restarts the stream once the stream task has finished.

class CheckFinishedTask implements Runnable {

    final PostRefreshTask outer;

    CheckFinishedTask(PostRefreshTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (MainActivity.isCameraSelected(outer.activity)
                && outer.activity.streamTask.getStatus() == AsyncTask.Status.FINISHED
                && MainActivity.isWaitingForCall(outer.activity)) {
            // The refresh only happens while the counter is zero or below, and nextCounter is
            // called before updateStreamView.
            if (MainActivity.getCounter(outer.activity) <= 0) {
                MainActivity.nextCounter(outer.activity);
                MainActivity.updateStreamView(outer.activity);
            }
        }
    }

}
