/*
 * Supplies the default rows for the q931_message table. Each pair in CAUSES becomes one
 * ContentValues with a code and a cause text, in table order.
 */
package valnorel;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

/**
 * The Q.931 cause texts the q931_message table is seeded with.
 */
public final class Q931Messages {
    /**
     * Each row is {Integer code, String text}. getDefaultMessages casts by position, so a row of
     * any other shape throws ClassCastException.
     */
    private static final Object[][] CAUSES = {
        {1, "Unallocated (unassigned) number"},
        {3, "No route to destination"},
        {16, "Normal call clearing"},
        {17, "User busy"},
        {18, "No user responding"},
        {19, "No answer from user (user alerted)"},
        {21, "Call rejected"},
        {22, "Number changed"},
        {27, "Destination out of order"},
        {28, "Invalid number format"},
        {31, "Normal, unspecified"},
        {34, "No circuit/channel available"},
        {38, "Network out of order"},
        {41, "Temporary failure"},
        {42, "Switching equipment congestion"},
        {47, "Resource unavailable, unspecified"},
        {58, "Bearer capability not presently available"},
        {65, "Bearer capability not implemented"},
        {88, "Incompatible destination"},
        {102, "Recovery on timer expiry"},
        {111, "Protocol error, unspecified"},
        {127, "Interworking, unspecified"},
    };

    private Q931Messages() {
    }

    public static List<ContentValues> getDefaultMessages() {
        // A new list and new ContentValues are built on every call, so a caller can change them
        // without affecting later calls.
        List<ContentValues> messages = new ArrayList<ContentValues>();
        for (Object[] cause : CAUSES) {
            ContentValues values = new ContentValues();
            values.put("code", (Integer) cause[0]);
            values.put("cause", (String) cause[1]);
            messages.add(values);
        }
        return messages;
    }
}
