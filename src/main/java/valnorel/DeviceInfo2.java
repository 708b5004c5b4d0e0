package valnorel;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id, for crash reports.
 */
public final class DeviceInfo2 {

    private static DeviceInfo2 instance;

    private final Context context;

    private DeviceInfo2(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfo2 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo2(context.getApplicationContext());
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
