/*
 * Lazily creates one shared instance bound to the application context. It reads the device id from
 * the platform's secure settings on every call, without caching it.
 */
package valnorel;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, for crash reports.
 */
public final class DeviceIdentity {

    private static DeviceIdentity instance;

    private final Context context;

    private DeviceIdentity(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so only one instance is built; once it exists, later calls ignore the context
     * passed in.
     */
    public static synchronized DeviceIdentity getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdentity(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The ANDROID_ID of the device; null where the platform has none.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
