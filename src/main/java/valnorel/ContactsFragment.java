/*
 * Supplies the two hooks of ContactsFragmentBase. One is a two-line list adapter showing name over
 * number. The other is a cursor loader over the platform's phone rows, narrowed by the filter URI
 * when there is a query. The base class calls createAdapter once on attach and createLoader on
 * every loader start or restart.
 */
package valnorel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.TextUtils;

/**
 * Contact search: the phone numbers of the platform's contacts whose name or number matches the
 * query, or all of them for an empty query.
 */
public class ContactsFragment extends ContactsFragmentBase<SimpleCursorAdapter> {

	/**
	 * The _ID column is kept because CursorAdapter needs an _id column in its cursor.
	 */
	private static final String[] PROJECTION = { Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER };

	@Override
	protected SimpleCursorAdapter createAdapter(Context context) {
		// Starts with no cursor; rows arrive only when the base class swaps in the loader's
		// result.
		return new SimpleCursorAdapter(context, android.R.layout.simple_list_item_2, null,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER },
				new int[] { android.R.id.text1, android.R.id.text2 }, 0);
	}

	@Override
	protected Loader<Cursor> createLoader(Context context, String queryString) {
		// Uri.encode escapes the query so spaces or slashes stay inside one path segment of the
		// filter URI.
		Uri uri = TextUtils.isEmpty(queryString) ? Phone.CONTENT_URI
				: Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, Uri.encode(queryString));
		// No selection is passed, so the filter URI alone decides the rows; results are sorted by
		// display name in ascending order.
		return new CursorLoader(context, uri, PROJECTION, null, null, Phone.DISPLAY_NAME + " ASC");
	}
}
