/*
 * Keeps a reference to the DoorPreferences it is given, not a copy. Each change adds the
 * preference key to that object's selectedKeys, and newValue goes unread.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.external.elcom.model.DoorPreferences;

public class DoorSipIdChangeListener implements Preference.OnPreferenceChangeListener {
	final DoorPreferences preferences;

	public DoorSipIdChangeListener(DoorPreferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Puts the changed key in selectedKeys. Returning true never rejects the new value.
		preferences.selectedKeys.add(preference.getKey());
		return true;
	}
}
