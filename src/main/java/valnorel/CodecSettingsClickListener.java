/*
 * Preference click handler that opens ElcomCodecActivity for the current account and waits for its
 * result.
 */
package valnorel;

import android.content.Intent;
import android.preference.Preference;

import com.valnorel.android.external.preferences.ElcomCodecActivity;
import com.valnorel.android.ui.preferences.AccountPreferences;

public class CodecSettingsClickListener implements Preference.OnPreferenceClickListener {
	final AccountPreferences activity;

	public CodecSettingsClickListener(AccountPreferences activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// With account_id the codec screen returns the new order instead of saving it. Request 4
		// is read back in AccountPreferences.onActivityResult.
		Intent intent = new Intent(activity, ElcomCodecActivity.class);
		// The account id is cast to int, so it is stored as an int extra; ids beyond int range
		// would be truncated.
		intent.putExtra("account_id", (int) activity.account.getId());
		activity.startActivityForResult(intent, 4);
		// Returning true marks the click as handled.
		return true;
	}
}
