/*
 * Turns off the four camera buttons, the next-camera button, and the speaker, key and light
 * buttons through direct field access. Only the enabled state changes. Selection, the counter and
 * cameraPending are left as they are.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Disables all camera and control buttons.

public class DisableButtonsTask implements Runnable {

    final MainActivity activity;

    public DisableButtonsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cameraOneButton.setEnabled(false);
        activity.cameraTwoButton.setEnabled(false);
        activity.cameraThreeButton.setEnabled(false);
        activity.cameraFourButton.setEnabled(false);
        activity.speakerButton.setEnabled(false);
        activity.keyButton.setEnabled(false);
        activity.lightButton.setEnabled(false);
        activity.cameraNextButton.setEnabled(false);
    }

}
