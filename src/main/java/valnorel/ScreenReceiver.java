/*
 * Broadcast receiver that reads the app's proximity flag and phone state afresh on each screen
 * broadcast.
 */
package valnorel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnorel.android.phone.ValnorelApp;

/**
 * Screen on and off, registered by ValnorelApp.setServicesEnabled. The proximity sensor is
 * watched only while the screen is on during a call, and only when the proximity feature is on.
 */
public class ScreenReceiver extends BroadcastReceiver {
    final ValnorelApp app;

    /**
     * The byte argument is not used.
     */
    public ScreenReceiver(ValnorelApp app, byte unused) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            // Screen on outside a call, or with the feature off, leaves the sensor as it was.
            if (this.app.proximityEnabled && this.app.getPhoneState() == PhoneState.OFFHOOK) {
                this.app.proximitySensorManager.activate();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // Screen off always turns the sensor off, whatever the call state.
            this.app.proximitySensorManager.deactivate();
        }
    }
}
