/*
 * Reacts to a door preference change by adding only its key, never the value, to the selectedKeys
 * of the DoorPreferences object it holds by reference.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.external.elcom.model.DoorPreferences;

public class DoorVideoStreamChangeListener implements Preference.OnPreferenceChangeListener {
	final DoorPreferences preferences;

	public DoorVideoStreamChangeListener(DoorPreferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Adds the preference key to selectedKeys. Returning true means the change is always
		// accepted.
		preferences.selectedKeys.add(preference.getKey());
		return true;
	}
}
