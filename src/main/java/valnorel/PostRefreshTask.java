/*
 * Only posts CheckFinishedTask to the UI thread, passing itself along so that task can reach the
 * activity.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Posts the finished-check to the UI thread.

public class PostRefreshTask implements Runnable {

    final MainActivity activity;

    public PostRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CheckFinishedTask(this));
    }

}
