/*
 * Click handler for the cancel button of ElcomSIPPreferences; it only finishes the activity.
 */
package valnorel;

import android.view.View;

import com.valnorel.android.external.preferences.ElcomSIPPreferences;

public class SipCancelClickListener implements View.OnClickListener {
	final ElcomSIPPreferences activity;

	public SipCancelClickListener(ElcomSIPPreferences activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is saved.
		activity.finish();
	}
}
