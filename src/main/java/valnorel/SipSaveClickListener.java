/*
 * Click handler that passes a press of the SIP settings save button to ElcomSIPPreferences.save.
 */
package valnorel;

import android.view.View;

import com.valnorel.android.external.preferences.ElcomSIPPreferences;

public class SipSaveClickListener implements View.OnClickListener {
	final ElcomSIPPreferences activity;

	public SipSaveClickListener(ElcomSIPPreferences activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.save();
	}
}
