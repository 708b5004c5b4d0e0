/*
 * Inserts one call record into the Android call log. The constructor captures the number,
 * duration, call type and optional contact details, and run builds the row and hands it to the
 * platform content resolver. Extending Thread lets the insert run off the caller's thread once
 * start is called.
 */
package valnorel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.CallLog;

class CallLogWriter extends Thread {
    final ProximitySensorManager proximitySensorManager;
    final String number;
    final long durationMillis;
    final int callType;
    final ContactInfo contact;

    CallLogWriter(ProximitySensorManager proximitySensorManager, String number, long durationMillis, int callType, ContactInfo contact) {
        super();
        this.proximitySensorManager = proximitySensorManager;
        this.number = number;
        this.durationMillis = durationMillis;
        this.callType = callType;
        this.contact = contact;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        ContentResolver contentResolver = this.proximitySensorManager.context.getContentResolver();
        values.put("number", this.number);
        values.put("date", System.currentTimeMillis());
        // Integer division truncates to whole seconds, so 65,400 ms is stored as 65.
        values.put("duration", Long.valueOf((int) this.durationMillis / 1000));
        values.put("type",  this.callType);
        values.put("new", Integer.valueOf(1));
        // Without a contact, the name and number-type columns are left out of the row.
        if (this.contact != null) {
            values.put("name", this.contact.name);
            values.put("numbertype", this.contact.numberType);
            values.put("numberlabel", this.contact.numberLabel);
        }
        contentResolver.insert(CallLog.Calls.CONTENT_URI, values);
    }
}
