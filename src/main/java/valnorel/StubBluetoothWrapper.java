/*
 * A BluetoothWrapper that does nothing: setting the context or SCO state has no effect, and
 * Bluetooth audio is always unavailable.
 */
package valnorel;

import android.content.Context;

import com.valnorel.android.util.bluetooth.BluetoothWrapper;

public class StubBluetoothWrapper extends BluetoothWrapper {
    @Override
    public final void setContext(final Context context) {
    }

    @Override
    public final void setScoEnabled(final boolean enable) {
    }

    @Override
    public final boolean isBluetoothAudioAvailable() {
        return false;
    }

   
}
