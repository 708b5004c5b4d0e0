/*
 * Sets call audio routing once at start-up: speakerphone off, then Bluetooth SCO only when a
 * headset is connected and SCO can run outside a call.
 */
package valnorel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import com.valnorel.android.phone.ValnorelApp;

/**
 * Third start-up step: call audio starts on the earpiece, or on a connected Bluetooth headset over
 * SCO.
 */
public final class AudioInitializer {

    private AudioInitializer() {
    }

    public static void init(ValnorelApp app) {
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Needs an adapter, turned on, with the headset profile connected; if any of these is
        // missing, audio stays on the earpiece.
        boolean headset = adapter != null && adapter.isEnabled()
                && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        if (headset && audioManager.isBluetoothScoAvailableOffCall()) {
            // SCO is started before it is switched on as the route.
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        }
    }
}
