/*
 * Checks that typing in the contacts screen's search box swaps the thread list for a contact list
 * filled from the platform contacts provider, and that clearing the box swaps back. A stub
 * provider is registered under the ContactsContract authority, so the screen's contact queries
 * reach it. The two fragments are read from the activity's threads and contacts fields to check
 * which one is hidden.
 */
package com.valnorel.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;

import com.videofon.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import valnorel.ContactsFragment;
import valnorel.ThreadListFragment;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

	/** The platform contacts: Ann is found by any filter that is part of her name. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// The cursor takes whatever columns the caller asks for, while the row supplies three
			// values in the order id, name, number; MatrixCursor rejects a row whose length
			// differs from the column count.
			MatrixCursor c = new MatrixCursor(projection);
			// The filter is the URI's last segment, lowercased: for "An", "ann".startsWith("an")
			// holds and Ann is returned, while "bo" yields an empty cursor.
			if ("ann".startsWith(uri.getLastPathSegment().toLowerCase())) {
				c.addRow(new Object[] { 7L, "Ann", "+491701234567" });
			}
			return c;
		}
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void searchSwitchesFromThreadsToMatchingContactsAndBack() throws Exception {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class);
		ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
		ThreadListFragment threads = ReflectionHelpers.getField(activity, "threads");
		ContactsFragment contacts = ReflectionHelpers.getField(activity, "contacts");
		assertFalse(threads.isHidden());
		assertTrue(contacts.isHidden());

		EditText search = (EditText) activity.findViewById(R.id.search_edit_text);
		search.setText("an");
		// The contact results arrive asynchronously, so the main looper is idled every 10 ms until
		// the adapter has a row, giving up after 200 tries, about two seconds.
		for (int i = 0; i < 200 && contacts.getListAdapter().getCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(threads.isHidden());
		assertFalse(contacts.isHidden());
		assertEquals(1, contacts.getListAdapter().getCount());
		Cursor row = (Cursor) contacts.getListAdapter().getItem(0);
		assertEquals("Ann", row.getString(row.getColumnIndex(Phone.DISPLAY_NAME)));

		// Clearing the search needs only one idle of the main looper to bring the thread list
		// back.
		search.setText("");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(threads.isHidden());
		assertTrue(contacts.isHidden());
	}
}
