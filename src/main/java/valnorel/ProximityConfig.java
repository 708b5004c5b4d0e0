/*
 * Fixed settings that ProximitySensorManager reads: the normal sensor rate and a 5 cm near
 * threshold.
 */
package valnorel;

import android.hardware.SensorManager;

/**
 * How the proximity sensor is read: its rate, and the distance in cm below which something counts
 * as near (at most the sensor's own range).
 */
public class ProximityConfig {
    final int sensorDelay = SensorManager.SENSOR_DELAY_NORMAL;
    final float nearDistance = 5.0f;
}
