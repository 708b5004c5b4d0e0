/*
 * Disables every entry in cameraButtons and clears cameraPending, which lets ReloadIfIdleTask and
 * HttpFetchTask call refreshUi again.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Disables all camera buttons.

public class ResetButtonsTask implements Runnable {

    final MainActivity activity;

    public ResetButtonsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.cameraButtons.size(); i++) {
            activity.cameraButtons.get(i).setEnabled(false);
        }
        activity.cameraPending = false;
    }

}
