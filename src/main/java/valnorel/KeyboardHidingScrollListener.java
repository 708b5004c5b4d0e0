/*
 * Hides the soft keyboard when a touch scroll begins and ignores every other scroll event.
 */
package valnorel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.valnorel.android.contacts.ContactsActivity;

/**
 * Set on ContactsActivity's thread list: once the user starts scrolling the list, the keyboard of
 * the search field goes away.
 */
public class KeyboardHidingScrollListener implements AbsListView.OnScrollListener {

	final ContactsActivity activity;

	private KeyboardHidingScrollListener(ContactsActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only gives this public constructor a different signature
	 * from the private one.
	 */
	public KeyboardHidingScrollListener(ContactsActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a finger drag triggers this. Flings and the return to idle leave the keyboard
		// alone.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(ContactsActivity.getSearchEditText(activity).getWindowToken(), 0);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Do nothing.
	}
}
