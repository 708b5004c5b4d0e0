/*
 * Calls refreshUi only while cameraPending is false. EnableDoorsTask sets that flag, and
 * ResetButtonsTask and HttpFetchTask clear it.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Refreshes the UI unless a camera is pending.

public class ReloadIfIdleTask implements Runnable {

    final MainActivity activity;

    public ReloadIfIdleTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.cameraPending) activity.refreshUi();
    }

}
