/*
 * Click handler that hands a press of the account screen's save button to AccountPreferences.save
 * and does nothing else.
 */
package valnorel;

import android.view.View;

import com.valnorel.android.ui.preferences.AccountPreferences;

public class SaveClickListener implements View.OnClickListener {
	final AccountPreferences activity;

	public SaveClickListener(AccountPreferences activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// save() validates first and finishes only when the account was stored.
		activity.save();
	}
}
