/*
 * Creates the im_conversation table and its two triggers; IF NOT EXISTS lets createTables run
 * repeatedly without error.
 */
package valnorel;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The messages of the message store (table im_conversation). type is 1 inbox, 3 draft, 4 outbox,
 * 5 failed or 6 queued. Triggers keep each thread's count, snippet and date up to date; a message
 * for a thread that has no row yet creates it. Served under CONTENT_URI.
 */
public final class CodecSchema {
    public static final Uri CONTENT_URI = Uri.parse("content://com.videofon.android.app.provider/conversations");

    private CodecSchema() {
    }

    public static void createTables(SQLiteDatabase db) {
        // The triggers write to im_thread, which this method does not create, so that table must
        // exist before any message is inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS im_conversation ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "thread_id INTEGER NOT NULL,type INTEGER NOT NULL DEFAULT 1,address TEXT,message TEXT,"
                + "date INTEGER,snippet TEXT );");
        // The insert trigger first adds an im_thread row with count 0 if none exists, so the
        // following UPDATE always finds a row. Every insert then overwrites the thread's snippet
        // and date with the new message's.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS im_conversation_insert_tgr AFTER INSERT ON im_conversation BEGIN "
                + "INSERT OR IGNORE INTO im_thread (_id, message_count) VALUES (new.thread_id, 0); "
                + "UPDATE im_thread SET message_count = (SELECT COUNT(*) FROM im_conversation WHERE thread_id = new.thread_id), "
                + "snippet = new.message, date = new.date WHERE _id = new.thread_id; END;");
        // Deletion only recounts: the thread keeps the snippet and date of its last insert, and a
        // thread emptied to 0 keeps its row.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS im_conversation_delete_tgr AFTER DELETE ON im_conversation BEGIN "
                + "UPDATE im_thread SET message_count = (SELECT COUNT(*) FROM im_conversation WHERE thread_id = old.thread_id) "
                + "WHERE _id = old.thread_id; END;");
    }
}
