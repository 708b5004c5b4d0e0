package valnorel;

public class BluetoothHeadsetWrapper extends BluetoothScoWrapper {
    @Override
    public final boolean isBluetoothAudioAvailable() {
    	if (bluetoothAdapter != null) {
    		return getConnectionState() == 2;
    	}
    	return false;
    }

}
