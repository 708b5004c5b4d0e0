/*
 * Turns call-log rows into MissedCallEntry objects in two asynchronous query stages, told apart by
 * token. A token -1 result holds call-log rows. Each row becomes an entry and starts a contact
 * lookup by number, with token -2 and the entry as the cookie. A token -2 result fills in the
 * display name when a contact matches and hands the entry to CallNotificationManager.addEntry. Any
 * other token is ignored.
 */
package valnorel;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

class ContactNameQueryHandler extends AsyncQueryHandler {

    /**
     * Its queryHandler starts the per-row contact lookups.
     */
    final CallNotificationManager owner;

    public ContactNameQueryHandler(CallNotificationManager owner, ContentResolver cr) {
        super(cr);
        this.owner = owner;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        switch (token) {
            case -1:
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        MissedCallEntry entry = new MissedCallEntry(this, (byte) 0);
                        entry.name = null;
                        entry.number = cursor.getString(cursor.getColumnIndexOrThrow(
                                CallLog.Calls.NUMBER));
                        entry.type = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE));
                        entry.date = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE));

                        // A number that CallUtils rejects is set to null, but the entry still goes
                        // on to the contact lookup.
                        if (!CallUtils.isValidNumber(entry.number)) {
                            entry.number = null;
                        }

                        owner.queryHandler.startQuery(-2, entry,
                                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                        entry.number), CallNotificationManager.CONTACT_PROJECTION, null, null,
                                ContactsContract.PhoneLookup.NUMBER);
                    }
                    // Closed only after every row is read. The follow-up lookups carry the entry
                    // objects, not this cursor.
                    cursor.close();
                }
                break;

            case -2:
                if (cursor != null && cookie != null) {
                    MissedCallEntry entry = (MissedCallEntry) cookie;
                    if (cursor.moveToFirst()) {
                        entry.name = cursor.getString(cursor.getColumnIndexOrThrow(
                                ContactsContract.PhoneLookup.DISPLAY_NAME));
                    }
                    // The entry is added even when no contact matched, so its name stays null.
                    CallNotificationManager.addEntry(entry);
                    cursor.close();
                }
                break;
        }
    }

}
