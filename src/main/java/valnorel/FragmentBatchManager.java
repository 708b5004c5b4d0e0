/*
 * Each beginTransaction call yields a new FragmentBatch around a new transaction, so two batches
 * never share pending operations.
 */
package valnorel;

import android.support.v4.app.FragmentActivity;

/**
 * Starts fragment batches on the activity's support fragment manager. The manager is looked up on
 * each call, since it exists only once the activity is created.
 */
public class FragmentBatchManager {
	final FragmentActivity activity;

	public FragmentBatchManager(FragmentActivity activity) {
		this.activity = activity;
	}

	public final FragmentBatch beginTransaction() {
		return new FragmentBatch(activity.getSupportFragmentManager().beginTransaction());
	}
}
