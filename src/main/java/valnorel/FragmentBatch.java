/*
 * Wraps one support FragmentTransaction behind chainable add, show and hide calls that each return
 * this. The batch ends with commitAllowingStateLoss.
 */
package valnorel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.videofon.android.app.R;

/**
 * One fragment transaction. Added fragments go into the contacts_layout container, and nothing
 * happens until commitAllowingStateLoss.
 */
public class FragmentBatch {
	private final FragmentTransaction transaction;

	public FragmentBatch(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public final FragmentBatch add(Fragment fragment) {
		transaction.add(R.id.contacts_layout, fragment);
		return this;
	}

	public final FragmentBatch show(Fragment fragment) {
		transaction.show(fragment);
		return this;
	}

	public final FragmentBatch hide(Fragment fragment) {
		transaction.hide(fragment);
		return this;
	}

	/**
	 * Allows a commit after the activity has saved its state, though these changes can then be
	 * lost on restore. Returns the transaction's identifier.
	 */
	public final int commitAllowingStateLoss() {
		return transaction.commitAllowingStateLoss();
	}
}
