/*
 * Never reads newValue and only adds the preference key to the DoorPreferences held in its final
 * field, so other holders of that object see the key.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.external.elcom.model.DoorPreferences;

public class DoorPasswordChangeListener implements Preference.OnPreferenceChangeListener {
	final DoorPreferences preferences;

	public DoorPasswordChangeListener(DoorPreferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Remembers the changed key in selectedKeys. Returning true accepts the change.
		preferences.selectedKeys.add(preference.getKey());
		return true;
	}
}
