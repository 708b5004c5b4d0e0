/*
 * Turns proximity readings into screen blanking during a call. activate registers this object as
 * the listener of the default proximity sensor at the configured rate, and from then on each
 * reading goes to onSensorChanged, which blanks or unblanks the screen. deactivate unregisters the
 * listener and always unblanks, so the screen is never left dark once the sensor stops. The active
 * flag is the only state and makes repeated calls do nothing.
 */
package valnorel;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.valnorel.android.phone.ValnorelApp;

/**
 * The proximity sensor during a call (ValnorelApp.proximitySensorManager). While active, a near
 * reading blanks the screen through the ScreenStateManager and a far one brings it back.
 * ScreenReceiver activates it when the screen comes on in a call and deactivates it when the
 * screen goes off; the in-call screen deactivates it for a ringing call's volume key.
 */
public class ProximitySensorManager implements SensorEventListener {
    final Context context;
    private final ScreenStateManager screenStateManager;
    private final ProximityConfig config;
    private final SensorManager sensorManager;
    private final Sensor proximitySensor;
    private boolean active;

    public ProximitySensorManager(ValnorelApp app, ScreenStateManager screenStateManager, ProximityConfig config) {
        this.context = app;
        this.screenStateManager = screenStateManager;
        this.config = config;
        this.sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // This is null on devices without the sensor, and activate checks for that.
        this.proximitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Does nothing on a device without a proximity sensor.
     */
    public final void activate() {
        if (!this.active && this.proximitySensor != null) {
            // active takes the result of the registration, so a refused registration leaves it
            // false and a later call tries again.
            this.active = this.sensorManager.registerListener(this, this.proximitySensor, this.config.sensorDelay);
        }
    }

    public final void deactivate() {
        if (this.active) {
            this.sensorManager.unregisterListener(this);
            this.active = false;
            this.screenStateManager.setScreenBlanked(false);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Some sensors report only 0 or their maximum range. With a range of 1.0 the threshold
        // drops from 5 to 1, so a reading of 0 blanks the screen and 1.0 does not.
        float nearDistance = Math.min(this.config.nearDistance, this.proximitySensor.getMaximumRange());
        this.screenStateManager.setScreenBlanked(event.values[0] < nearDistance);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
