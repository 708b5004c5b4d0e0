/*
 * Picks a Bluetooth wrapper that fits the running API level on the first register and reuses it
 * afterwards, turning SCO on or off to match whether Bluetooth audio is available.
 */
package valnorel;

import android.os.Build;

import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.util.bluetooth.BluetoothWrapper;

/**
 * Routes the call audio to a Bluetooth headset. register() starts watching the SCO state and
 * turns SCO on when a headset can take the audio; unregister() turns it off.
 */
public class BluetoothController {
    private final ValnorelApp app;
    /**
     * Null until the first register; an unregister before that does nothing.
     */
    private BluetoothWrapper wrapper;

    public BluetoothController(ValnorelApp app) {
        this.app = app;
    }

    public final void register() {
        if (this.wrapper == null) {
            // The headset profile state exists from API 14, SCO from API 8.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                this.wrapper = new BluetoothHeadsetWrapper();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                this.wrapper = new BluetoothScoWrapper();
            } else {
                // Below API 8 a stub wrapper stands in.
                this.wrapper = new StubBluetoothWrapper();
            }
            this.wrapper.setContext(this.app);
        }
        // Runs on every register, so a headset connected since the last call is picked up; with no
        // headset, SCO is set off.
        this.wrapper.setScoEnabled(this.wrapper.isBluetoothAudioAvailable());
    }

    public final void unregister() {
        if (this.wrapper != null) {
            this.wrapper.setScoEnabled(false);
        }
    }
}
