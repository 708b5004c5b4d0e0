/*
 * Loads one account's codecs from account_codec, ordered by codec_order, as records built with
 * this table.
 */
package valnorel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The account_codec table: each account's own codec list, in codec order.
 */
public class AccountCodecTable {

    public final List<CodecEntry> read(SQLiteDatabase db, int accountId) {
        List<CodecEntry> codecs = new ArrayList<CodecEntry>();
        // Filters by account_id. An account with no rows yields an empty list, never null.
        Cursor cursor = db.query("account_codec", null, "account_id=?", new String[]{String.valueOf(accountId)},
                null, null, "codec_order");
        while (cursor.moveToNext()) {
            // Each record is built with this table and takes its id from the account_codec_id
            // column.
            AccountCodecRecord record = new AccountCodecRecord(this);
            record.readFromCursor(cursor, "account_codec_id");
            codecs.add(record);
        }
        cursor.close();
        return codecs;
    }
}
