/*
 * Calls disableCameraButtons first, then enables the buttons of enabled doors only. Ids 1 to 3 map
 * to their own buttons and any other id to cameraFourButton. It ends by setting cameraPending,
 * which makes ReloadIfIdleTask and HttpFetchTask skip refreshUi.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Enables the camera buttons of enabled doors.

public class EnableDoorsTask implements Runnable {

    final MainActivity activity;

    public EnableDoorsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.disableCameraButtons();
        for (DoorRecord rec : MainActivity.doorList) {
            if (rec.isEnabled()) {
                if (rec.getDoorId() == 1L) {
                    activity.cameraOneButton.setEnabled(true);
                } else if (rec.getDoorId() == 2L) {
                    activity.cameraTwoButton.setEnabled(true);
                } else if (rec.getDoorId() == 3L) {
                    activity.cameraThreeButton.setEnabled(true);
                } else {
                    activity.cameraFourButton.setEnabled(true);
                }
            }
        }
        activity.cameraPending = true;
    }

}
