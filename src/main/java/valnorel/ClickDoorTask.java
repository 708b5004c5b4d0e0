/*
 * Runs on the UI thread after DelayedCheckThread's wait and acts on ElcomRingingNotifier's relay
 * index. Index 5 resets the controls, another positive index clicks a camera button, and zero or
 * below does nothing.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Clicks the camera button of the ringing relay.

class ClickDoorTask implements Runnable {

    final DelayedCheckThread parent;

    ClickDoorTask(DelayedCheckThread parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (ElcomRingingNotifier.getRelayIndex() == 5) {
            MainActivity.resetControls(parent.activity);
        } else if (ElcomRingingNotifier.getRelayIndex() > 0) {
            parent.activity.updateCameraButtons();
            // Relay indexes count from 1 and the list from 0, so relay 2 clicks
            // cameraButtons.get(1).
            parent.activity.cameraButtons.get(ElcomRingingNotifier.getRelayIndex() - 1).performClick();
        }
    }

}
