/*
 * Text watcher that acts only after each change, passing the trimmed text to the contacts fragment
 * and switching fragments on whether the text is empty.
 */
package valnorel;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnorel.android.contacts.ContactsActivity;

/**
 * Watches ContactsActivity's search field: any text searches the contacts and shows them, an
 * empty field shows the thread list again.
 */
public class SearchTextWatcher implements TextWatcher {

	final ContactsActivity activity;

	private SearchTextWatcher(ContactsActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored.
	 */
	public SearchTextWatcher(ContactsActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimmed, so text made only of spaces counts as empty and brings back the thread list.
		String query = s.toString().trim();
		ContactsFragmentBase<?> contacts = ContactsActivity.getContactsFragment(activity);
		if (contacts != null) {
			contacts.setQueryString(query);
		}
		// Runs even when the fragment is null, so the view still switches.
		ContactsActivity.switchFragments(activity, query.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Do nothing.
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Do nothing.
	}
}
