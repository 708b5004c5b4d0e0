/*
 * Forwards clicks on the diagnostics preference to the settings screen's diagnosticsHelper.
 */
package valnorel;

import android.preference.Preference;

import com.valnorel.android.ui.preferences.AdvancedPreferences;

public class DiagnosticsClickListener implements Preference.OnPreferenceClickListener {
	final AdvancedPreferences activity;

	public DiagnosticsClickListener(AdvancedPreferences activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.diagnosticsHelper.toggleDiagnostics(preference);
		// Returning true marks the click as handled.
		return true;
	}
}
