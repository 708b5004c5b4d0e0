/*
 * Runnable that calls MainActivity.updateStreamView for its activity each time it runs.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Updates the displayed stream.

public class UpdateStreamViewTask implements Runnable {

    final MainActivity activity;

    public UpdateStreamViewTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.updateStreamView(activity);
    }

}
