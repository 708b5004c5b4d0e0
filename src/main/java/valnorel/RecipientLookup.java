/*
 * Builds one contacts query for all given addresses and maps each matching e-mail or phone row to
 * a contact entry, keyed by its plain address.
 */
package valnorel;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Finds the contacts' e-mail addresses and phone numbers that equal given addresses.
 */
final class RecipientLookup
{
	private static final String[] PROJECTION = { Data.DISPLAY_NAME, Data.DATA1, Data.DATA2, Data.DATA3,
			Data.CONTACT_ID, Data._ID, Data.PHOTO_THUMBNAIL_URI };

	private RecipientLookup()
	{
	}

	/**
	 * @param addresses address texts as the editor shows them, e.g. "Ann <ann@example.com>, "
	 * @return the found entries, keyed by plain address
	 */
	static HashMap<String, RecipientEntry> getMatchingRecipients(Context context, ArrayList<String> addresses)
	{
		HashMap<String, RecipientEntry> entries = new HashMap<>();
		if (addresses.isEmpty())
		{
			return entries;
		}
		// Two addresses give "mimetype IN (?,?) AND data1 IN (?,?)" with four arguments: the two
		// MIME types, then the addresses.
		StringBuilder selection = new StringBuilder(Data.MIMETYPE + " IN (?,?) AND " + Data.DATA1 + " IN (");
		String[] args = new String[addresses.size() + 2];
		args[0] = Email.CONTENT_ITEM_TYPE;
		args[1] = Phone.CONTENT_ITEM_TYPE;
		for (int i = 0; i < addresses.size(); i++)
		{
			selection.append(i == 0 ? "?" : ",?");
			// Placeholders keep the addresses out of the SQL text, and each address is first
			// reduced to its plain form.
			args[i + 2] = RecipientEditTextView.extractAddress(addresses.get(i));
		}
		selection.append(')');
		// Matching is exact text equality on DATA1, so a number stored in another format is not
		// found.
		Cursor c = context.getContentResolver().query(Data.CONTENT_URI, PROJECTION, selection.toString(), args, null);
		if (c == null)
		{
			return entries;
		}
		try
		{
			while (c.moveToNext())
			{
				String destination = c.getString(1);
				// No order is requested, and a later row with the same address replaces the
				// earlier one.
				entries.put(RecipientEditTextView.extractAddress(destination),
						RecipientEntry.ofContact(c.getString(0), destination, c.getInt(2), c.getString(3), c.getLong(4), c.getLong(5), c.getString(6)));
			}
		}
		finally
		{
			c.close();
		}
		return entries;
	}
}
