package valnorel;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

class ContactNameQueryHandler extends AsyncQueryHandler {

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
                        ContactEntry ce = new ContactEntry(this, (byte) 0);
                        ce.name = null;
                        ce.number = cursor.getString(cursor.getColumnIndexOrThrow(
                                CallLog.Calls.NUMBER));
                        ce.label = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE));
                        ce.date = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE));

                        if (!CallUtils.isValidNumber(ce.number)) {
                            ce.number = null;
                        }

                        owner.queryHandler.startQuery(-2, ce,
                                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                        ce.number), CallNotificationManager.CONTACT_PROJECTION, null, null,
                                ContactsContract.PhoneLookup.NUMBER);
                    }
                    cursor.close();
                }
                break;

            case -2:
                if (cursor != null && cookie != null) {
                    ContactEntry ce = (ContactEntry) cookie;
                    if (cursor.moveToFirst()) {
                        ce.name = cursor.getString(cursor.getColumnIndexOrThrow(
                                ContactsContract.PhoneLookup.DISPLAY_NAME));
                    }
                    CallNotificationManager.addEntry(ce);
                    cursor.close();
                }
                break;
        }
    }

}
