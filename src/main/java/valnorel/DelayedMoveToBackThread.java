/*
 * Has no constructor, so activity and delaySeconds must be set before start. An interrupted sleep
 * still moves the task back.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Moves the task to the back after the given number of seconds.

public class DelayedMoveToBackThread extends Thread {

    MainActivity activity;
    int delaySeconds;

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(delaySeconds * 1000);
        } catch (InterruptedException ex) {
            CallUtils.logError("MainActivity", ex);
        }
        activity.moveTaskToBack(true);
    }

}
