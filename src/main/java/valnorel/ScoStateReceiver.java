/*
 * Forwards every received broadcast to its wrapper's handleScoIntent, which updates the tracked
 * SCO connection state from the action.
 */
package valnorel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScoStateReceiver extends BroadcastReceiver {
    ScoStateReceiver(BluetoothScoWrapper wrapper) {
        this.wrapper = wrapper;
    }

    final BluetoothScoWrapper wrapper;

    @Override
    public void onReceive(Context context, Intent intent) {
        wrapper.handleScoIntent(intent);
    }

}
