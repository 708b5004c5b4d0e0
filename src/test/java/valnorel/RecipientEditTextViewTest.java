package valnorel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipientEditTextViewTest {

	/** The platform contacts hold one e-mail address, Ann's. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// The cursor takes the caller's projection, and MatrixCursor.addRow requires the row
			// length to match it, so the seven-value row fits only a seven-column query. A query
			// that names any other address gets an empty cursor.
			MatrixCursor c = new MatrixCursor(projection);
			for (String arg : args) {
				if (arg.equals("ann@example.com")) {
					// 7L is the contact id the first test waits for.
					c.addRow(new Object[] { "Ann", "ann@example.com", 1, null, 7L, 70L, null });
				}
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
	public void typedAddressBecomesAChipResolvedToItsContact() throws Exception {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		RecipientEditTextView editor = new RecipientEditTextView(RuntimeEnvironment.getApplication(), null);
		// The comma ends the token, and that is what turns the typed address into a chip.
		editor.getText().insert(0, "ann@example.com,");

		RecipientChip[] chips = editor.getText().getSpans(0, editor.length(), RecipientChip.class);
		assertEquals(1, chips.length);
		// Right after the insert the chip is not yet resolved, so its entry has no contact id.
		assertEquals(RecipientEntry.INVALID_CONTACT, chips[0].getEntry().getContactId());

		// Polls at most 200 times with 10 ms sleeps (about 2 s), idling the main looper so posted
		// results apply. The spans are re-read each time because resolving replaces the chip span.
		for (int i = 0; i < 200 && chips[0].getEntry().getContactId() != 7L; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			chips = editor.getText().getSpans(0, editor.length(), RecipientChip.class);
		}
		assertEquals(1, chips.length);
		assertEquals(7L, chips[0].getEntry().getContactId());
		assertEquals("Ann <ann@example.com>, ", editor.getText().toString());
	}

	@Test
	public void chipStaysWhenItHasNoReplacementOrTextBesideItIsReplaced() {
		RecipientEditTextView editor = new RecipientEditTextView(RuntimeEnvironment.getApplication(), null);
		// The text becomes 22 characters, the chip followed by ", bob", with " bob" at 18–21.
		// Replacing those 4 characters with "x" leaves the 19-character string asserted below,
		// with the chip still starting at 0.
		editor.getText().insert(0, "ann@example.com,");
		editor.getText().append("bob");
		RecipientChip chip = editor.getText().getSpans(0, editor.length(), RecipientChip.class)[0];

		// Chips were disabled when the resolved entry came back, so its replacement is null.
		ArrayList<RecipientChip> spans = new ArrayList<>(Arrays.asList(chip));
		// The replacement list holds one null for the one chip, which is the case the comment
		// above describes.
		new RecipientSpanUpdater(new RecipientResolveTask(editor, (byte) 0), spans, new ArrayList<>(Arrays.asList((RecipientChip) null))).run();
		// " bob", selected just after the chip, is typed over with "x".
		editor.setSelection(18, 22);
		editor.getText().replace(18, 22, "x");

		assertEquals("<ann@example.com>,x", editor.getText().toString());
		assertEquals(0, editor.getText().getSpanStart(chip));
	}
}
