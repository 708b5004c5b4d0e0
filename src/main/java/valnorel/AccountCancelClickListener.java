/*
 * Closes the account editor screen when the view is clicked.
 */
package valnorel;

import android.view.View;

import com.valnorel.android.ui.preferences.AccountPreferences;

/**
 * Leaves the account editor without saving, so the caller receives RESULT_CANCELED.
 */
public class AccountCancelClickListener implements View.OnClickListener {
	final AccountPreferences activity;

	public AccountCancelClickListener(AccountPreferences activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only finishes the activity; nothing is written to the account first.
		activity.finish();
	}
}
