/*
 * Builds the intent that opens InCallScreen and turns a call's remote address into a contact name.
 * startCallerInfoQuery looks the number up in the contacts provider once per call and stores the
 * result on the call. getCallerName then turns that result into the text shown for the caller.
 */
package valnorel;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.InCallScreen;

/**
 * Helpers of the call notification: the in-call intent and the caller's name from the contacts.
 */
public final class CallUiHelper {

    private CallUiHelper() {
    }

    public static Intent createInCallIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(ValnorelApp.getAppInstance(), InCallScreen.class);
        // NEW_TASK lets the intent start from the application context or a PendingIntent, and
        // NO_USER_ACTION keeps the activity in front from getting onUserLeaveHint.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        return intent;
    }

    /**
     * Looks the caller up in the contacts by the call's remote id. The answer is kept on the call,
     * so a later query for the same call returns it at once. The lookup finishes before this
     * returns, so the listener and cookie are never called back.
     */
    public static CallerInfo startCallerInfoQuery(Context context, Call call, QueryListener listener, Object cookie) {
        CallerInfo callerInfo = call.getCallerInfo();
        // isFinal marks an answer that is already complete, so the provider is not queried again
        // for this call.
        if (callerInfo != null && callerInfo.isFinal) {
            return callerInfo;
        }
        callerInfo = new CallerInfo();
        callerInfo.contactInfo = new ContactInfo();
        callerInfo.contactInfo.phoneNumber = call.getInfo().getAddress();
        // An empty address skips the lookup and leaves the name null.
        if (callerInfo.contactInfo.phoneNumber.length() > 0) {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(callerInfo.contactInfo.phoneNumber));
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                // Only the first matching contact is used; with no match, the name stays null.
                if (cursor.moveToFirst()) {
                    callerInfo.contactInfo.name = cursor.getString(0);
                }
                cursor.close();
            }
        }
        // The answer is marked final even without a match, so a number with no contact is not
        // looked up again for the same call.
        callerInfo.isFinal = true;
        call.setCallerInfo(callerInfo);
        return callerInfo;
    }

    /**
     * The contact's name, else the number, else "Unknown".
     */
    public static String getCallerName(ContactInfo info, Context context) {
        // For example, name "" and number "1002" give "1002"; both empty or null give the
        // platform's unknown-name text.
        if (info != null && info.name != null && info.name.length() > 0) {
            return info.name;
        } else if (info != null && info.phoneNumber != null && info.phoneNumber.length() > 0) {
            return info.phoneNumber;
        }
        return context.getString(android.R.string.unknownName);
    }
}
