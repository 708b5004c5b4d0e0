/*
 * Toggles the shared VoipContext's verbose flag on each call and updates the clicked preference's
 * summary to match.
 */
package valnorel;

import android.preference.Preference;

import com.videofon.android.app.R;
import com.valnorel.android.ui.preferences.AdvancedPreferences;

/**
 * Switches the engine's verbose diagnostics on and off from the advanced settings.
 */
public class DiagnosticsHelper {
	final AdvancedPreferences activity;

	public DiagnosticsHelper(AdvancedPreferences activity) {
		this.activity = activity;
	}

	/**
	 * Flips verbose mode and shows the new state in the preference's summary.
	 */
	public final void toggleDiagnostics(Preference preference) {
		// The settings object is shared, so the change is global rather than limited to this
		// screen.
		VoipContext settings = VoipContext.getInstance();
		settings.setVerbose(!settings.isVerbose());
		// The summary reads the state back after setting it, so it shows what VoipContext reports
		// rather than what was requested.
		if (settings.isVerbose()) {
			preference.setSummary(R.string.pref_summary_on);
		} else {
			preference.setSummary(R.string.pref_summary_off);
		}
	}
}
