/*
 * Narrows Bluetooth audio availability to getConnectionState reporting connected, and reports
 * false when there is no adapter.
 */
package valnorel;

import android.bluetooth.BluetoothProfile;

public class BluetoothHeadsetWrapper extends BluetoothScoWrapper {
    @Override
    public final boolean isBluetoothAudioAvailable() {
    	if (bluetoothAdapter != null) {
    		return getConnectionState() == BluetoothProfile.STATE_CONNECTED;
    	}
    	return false;
    }

}
