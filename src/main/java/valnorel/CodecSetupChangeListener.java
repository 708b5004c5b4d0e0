/*
 * Keeps the codec settings preference's enabled state in step with another preference's boolean
 * value as it changes.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.ui.preferences.AccountPreferences;

public class CodecSetupChangeListener implements Preference.OnPreferenceChangeListener {
	final AccountPreferences activity;

	public CodecSetupChangeListener(AccountPreferences activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The codec settings entry is usable only while a specific codec setup is checked.
		activity.codecSettingsPref.setEnabled(((Boolean) newValue).booleanValue());
		// Returning true lets the preference store the new value.
		return true;
	}
}
