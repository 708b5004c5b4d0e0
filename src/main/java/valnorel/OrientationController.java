/*
 * Turns accelerometer readings into one of three orientation codes and reports only changes to its
 * OrientationListener. setEnabled registers this object with the SensorManager or unregisters it.
 * While it is registered, each onSensorChanged sorts the gravity direction against a 50-degree
 * threshold. orientation holds the last code reported.
 */
package valnorel;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer while enabled and tells the listener when the device turns between
 * upright (1) and flat (2). Disabling resets the orientation to unknown (0).
 */
public class OrientationController implements SensorEventListener {
    static final int ORIENTATION_UNKNOWN = 0;
    static final int ORIENTATION_VERTICAL = 1;
    static final int ORIENTATION_HORIZONTAL = 2;
    // Tilt from flat, in degrees, above which the device counts as upright.
    private static final double VERTICAL_ANGLE = 50.0;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final OrientationListener listener;
    /**
     * The last code sent to the listener; a reading is reported only when it differs from this
     * value.
     */
    private int orientation = ORIENTATION_UNKNOWN;

    public OrientationController(Context context, OrientationListener listener) {
        this.listener = listener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public final void setEnabled(boolean enabled) {
        if (enabled) {
            this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            this.sensorManager.unregisterListener(this);
            // Reset so that the first reading after enabling again is always reported, even if the
            // device has not moved.
            this.orientation = ORIENTATION_UNKNOWN;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[0];
        double y = event.values[1];
        double z = event.values[2];
        // Angle between the gravity vector and the screen's normal.
        double angle = Math.toDegrees(Math.atan2(Math.sqrt(x * x + y * y), z));
        // An angle of exactly 50 degrees counts as flat.
        int newOrientation = angle > VERTICAL_ANGLE ? ORIENTATION_VERTICAL : ORIENTATION_HORIZONTAL;
        if (newOrientation != this.orientation) {
            this.orientation = newOrientation;
            this.listener.onOrientationChanged(newOrientation);
        }
    }

    /**
     * Accuracy changes are ignored; only the values of each reading matter.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
