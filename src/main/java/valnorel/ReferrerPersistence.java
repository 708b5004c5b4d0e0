/*
 * Each call opens its own editor and commits one string, so saving several keys means several
 * separate disk writes.
 */
package valnorel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves referrer values in the app's private SharedPreferences.
 */
final class ReferrerPersistence {
    private ReferrerPersistence() {}

    /**
     * Writes value under key in the preferences file named prefsName; commit returns once it is on
     * disk.
     */
    static void save(Context context, String prefsName, String key, String value) {
        // Each prefsName names its own file, so the same key under different names does not
        // collide.
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
