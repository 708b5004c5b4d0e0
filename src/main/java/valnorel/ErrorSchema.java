/*
 * Holds the content URI for the error table and the SQL that creates it. IF NOT EXISTS lets
 * createTables run again on a database that already has the table.
 */
package valnorel;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The error texts of the message store (table im_error), each stored once. Served under
 * CONTENT_URI.
 */
public final class ErrorSchema {
    public static final Uri CONTENT_URI = Uri.parse("content://com.videofon.android.app.provider/errors");

    private ErrorSchema() {
    }

    public static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS im_error ( _id INTEGER PRIMARY KEY AUTOINCREMENT,error_message TEXT );");
    }
}
