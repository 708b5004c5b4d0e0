package valnorel;

import android.preference.Preference;

import com.valnorel.android.external.elcom.model.DoorPreferences;

public class DoorPrefChangeListener2 implements Preference.OnPreferenceChangeListener {
	final DoorPreferences preferences;

	public DoorPrefChangeListener2(DoorPreferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Adds the changed key to selectedKeys. Returning true accepts the new value.
		preferences.selectedKeys.add(preference.getKey());
		return true;
	}
}
