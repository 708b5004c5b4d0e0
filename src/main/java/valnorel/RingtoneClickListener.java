/*
 * Opens the system ringtone picker when a preference in AccountPreferences is clicked; the
 * picker's choice goes back to that activity, so this class only builds and starts the request.
 */
package valnorel;

import android.content.Intent;
import android.media.RingtoneManager;
import android.preference.Preference;

import com.valnorel.android.ui.preferences.AccountPreferences;

public class RingtoneClickListener implements Preference.OnPreferenceClickListener {
	final AccountPreferences activity;

	public RingtoneClickListener(AccountPreferences activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Request 5 is read back in AccountPreferences.onActivityResult.
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
		// Started from the activity rather than the preference, so the activity receives the
		// result.
		activity.startActivityForResult(intent, 5);
		// Returning true marks the click as handled.
		return true;
	}
}
