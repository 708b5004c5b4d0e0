/*
 * Accepts every change to a door setting and first adds that preference's key to selectedKeys on
 * the DoorPreferences passed in. newValue is never read.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.external.elcom.model.DoorPreferences;

public class DoorEnabledChangeListener implements Preference.OnPreferenceChangeListener {
	final DoorPreferences preferences;

	public DoorEnabledChangeListener(DoorPreferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Records the changed key in selectedKeys. Returning true lets the preference keep the new
		// value.
		preferences.selectedKeys.add(preference.getKey());
		return true;
	}
}
