/*
 * Sends debug-level lines to Android's log under the caller's tag.
 */
package valnorel;

import android.util.Log;

/**
 * Debug log of the database and model classes.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
