/*
 * Shared base for fragment screens, giving each screen an action-bar helper and a fragment batch
 * manager bound to the activity.
 */
package valnorel;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that use the action bar and support fragments. Subclasses reach the action
 * bar through actionBarHelper and batch fragment changes through fragmentManager.
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * Both helpers are created with the activity during construction, before onCreate runs.
	 */
	protected final ActionBarHelper actionBarHelper = new ActionBarHelper(this);
	protected final FragmentBatchManager fragmentManager = new FragmentBatchManager(this);

	/**
	 * Rebuilds the options menu, so onPrepareOptionsMenu runs again with the current state.
	 */
	public final void refreshOptionsMenu() {
		supportInvalidateOptionsMenu();
	}
}
