/*
 * Makes no decision on the value and ignores newValue. Its only effect is one more key in
 * selectedKeys on the DoorPreferences given at construction.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.external.elcom.model.DoorPreferences;

public class DoorModeChangeListener implements Preference.OnPreferenceChangeListener {
	final DoorPreferences preferences;

	public DoorModeChangeListener(DoorPreferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Adds the changed key to selectedKeys. Returning true accepts the new value.
		preferences.selectedKeys.add(preference.getKey());
		return true;
	}
}
