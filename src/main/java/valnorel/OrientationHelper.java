/*
 * Reads the key_orientation preference and applies it to the given activity as its requested
 * orientation: "1" means landscape, "2" portrait and "0" unspecified.
 */
package valnorel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;

public class OrientationHelper {

	MainActivity mainActivity = MainActivity.getInstance();

	/**
	 * Applies the orientation based on the application settings
	 */
	public static void applyOrientation(Activity activity) {
		SharedPreferences prefs = ValnorelApp.getAppInstance().getPreferences();
		// Landscape
		if (prefs.getString("key_orientation", "").equals("1")) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// Portrait
		if (prefs.getString("key_orientation", "").equals("2")) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Orientation not fixed
		if (prefs.getString("key_orientation", "").equals("0")) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}

	}
}
