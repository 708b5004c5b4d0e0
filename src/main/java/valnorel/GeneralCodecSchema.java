/*
 * Adds is_enabled to general_codec with default 1, so rows that already exist get 1 and meet the
 * NOT NULL rule.
 */
package valnorel;

import android.database.sqlite.SQLiteDatabase;

/**
 * Version 8 of general_codec: the is_enabled flag.
 */
public final class GeneralCodecSchema {

    private GeneralCodecSchema() {
    }

    public static void upgrade(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE general_codec ADD COLUMN is_enabled INTEGER NOT NULL DEFAULT 1");
    }
}
