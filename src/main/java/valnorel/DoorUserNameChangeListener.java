/*
 * Never inspects newValue. Every change event adds the changed preference's key to selectedKeys on
 * the DoorPreferences kept in its final field, so the key is visible wherever that object is
 * shared.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.external.elcom.model.DoorPreferences;

public class DoorUserNameChangeListener implements Preference.OnPreferenceChangeListener {
	final DoorPreferences preferences;

	public DoorUserNameChangeListener(DoorPreferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Notes the key in selectedKeys. Returning true lets the new value be stored as usual.
		preferences.selectedKeys.add(preference.getKey());
		return true;
	}
}
