/*
 * Creates the im_thread table. On upgrade, it also has CodecSchema and ErrorSchema create their
 * tables.
 */
package valnorel;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The message threads of the message store (table im_thread): one row per conversation partner
 * with its message count, last snippet and date. Served under CONTENT_URI.
 */
public final class AccountSchema {
    public static final Uri CONTENT_URI = Uri.parse("content://com.videofon.android.app.provider/threads");

    private AccountSchema() {
    }

    public static void createTables(SQLiteDatabase db) {
        // IF NOT EXISTS makes this call harmless to repeat. An AUTOINCREMENT _id is never reused,
        // and message_count starts at 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS im_thread ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "message_count INTEGER NOT NULL DEFAULT 0,snippet TEXT,date INTEGER );");
    }

    /**
     * Databases from before version 8 get the whole message store too.
     */
    public static void upgrade(SQLiteDatabase db) {
        createTables(db);
        CodecSchema.createTables(db);
        ErrorSchema.createTables(db);
    }
}
