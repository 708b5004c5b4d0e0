/*
 * Clears the selected state of every entry in activity.cameraButtons, then resets the activity's
 * counter. An empty list goes straight to the reset.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Deselects all camera buttons.

public class ClearSelectionTask implements Runnable {

    final MainActivity activity;

    public ClearSelectionTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.cameraButtons.size(); i++) {
            activity.cameraButtons.get(i).setSelected(false);
        }
        MainActivity.resetCounter(activity);
    }

}
