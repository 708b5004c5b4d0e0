/*
 * Accepts every new value as it is and records the changed preference key in changedKeys on the
 * AccountPreferences activity. newValue is not examined here at all.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.ui.preferences.AccountPreferences;

public class ExpiryTimeChangeListener implements Preference.OnPreferenceChangeListener {
	final AccountPreferences activity;

	public ExpiryTimeChangeListener(AccountPreferences activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Records the key only. The minimum of 60 is applied in onPreferenceValueChanged once
		// the value is stored.
		activity.changedKeys.add(preference.getKey());
		return true;
	}
}
