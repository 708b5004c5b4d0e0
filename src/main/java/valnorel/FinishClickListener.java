/*
 * Ignores the clicked view and calls finish on the activity it was built with.
 */
package valnorel;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen, like the back key.
 */
public class FinishClickListener implements View.OnClickListener {
	final Activity activity;

	public FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
