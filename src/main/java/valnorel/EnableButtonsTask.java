/*
 * Walks MainActivity.doorList and enables the camera button of each enabled door by its id. The
 * first enabled door also turns on the speaker, key and light buttons when any camera is selected
 * or video is enabled; both checks set the same three buttons. This code only enables buttons and
 * never disables them.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Enables the buttons for available doors.

public class EnableButtonsTask implements Runnable {

    final MainActivity activity;

    public EnableButtonsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cleared after the first enabled door, so the peripheral checks run once. With no enabled
        // doors the peripherals are never touched.
        boolean enablePeripherals = true;
        for (DoorRecord rec : MainActivity.doorList) {
            if (rec.isEnabled()) {
                if (enablePeripherals) {
                    if (MainActivity.isAnyCameraSelected(activity)) {
                        activity.speakerButton.setEnabled(true);
                        activity.keyButton.setEnabled(true);
                        activity.lightButton.setEnabled(true);
                    }
                    if (activity.isVideoEnabled()) {
                        activity.speakerButton.setEnabled(true);
                        activity.keyButton.setEnabled(true);
                        activity.lightButton.setEnabled(true);
                    }
                    enablePeripherals = false;
                }
                if (rec.getDoorId() == 1L) {
                    activity.cameraOneButton.setEnabled(true);
                } else if (rec.getDoorId() == 2L) {
                    activity.cameraTwoButton.setEnabled(true);
                } else if (rec.getDoorId() == 3L) {
                    activity.cameraThreeButton.setEnabled(true);
                } else {
                    // Any id other than 1, 2 or 3 uses cameraFourButton; for example, id 7 enables
                    // it.
                    activity.cameraFourButton.setEnabled(true);
                }
            }
        }
    }

}
