/*
 * Keeps a reference to one activity and returns that activity's action bar, which may be null, on
 * each call.
 */
package valnorel;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Gives a screen its action bar. The bar exists only when the screen's theme has one.
 */
public class ActionBarHelper {
	final Activity activity;

	public ActionBarHelper(Activity activity) {
		this.activity = activity;
	}

	public final ActionBar getActionBar() {
		return activity.getActionBar();
	}
}
