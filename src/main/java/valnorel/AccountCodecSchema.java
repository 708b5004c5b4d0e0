/*
 * Migrates the account_codec table in place during a database upgrade.
 */
package valnorel;

import android.database.sqlite.SQLiteDatabase;

/**
 * Version 8 of account_codec: the is_enabled flag, as in general_codec.
 */
public final class AccountCodecSchema {

    private AccountCodecSchema() {
    }

    public static void upgrade(SQLiteDatabase db) {
        // With NOT NULL and DEFAULT 1, every existing codec row reads as enabled after the
        // upgrade.
        db.execSQL("ALTER TABLE account_codec ADD COLUMN is_enabled INTEGER NOT NULL DEFAULT 1");
    }
}
