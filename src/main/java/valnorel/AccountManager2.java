/*
 * Owns the writable database and wraps every read and write on the account, account_codec and
 * general_codec tables. getInstance rebuilds the singleton whenever the application object
 * changes. The database is opened on first use and then kept open. Reads build fresh records from
 * cursors, and a write to general_codec is pushed into VoipConfig.
 */
package valnorel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnorel.android.phone.ValnorelApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database (ValnorelDatabaseHelper, file "valnorel"): accounts, their codecs and the
 * general codec list. One instance per application instance, made on first use.
 */
public class AccountManager2 {
    private static AccountManager2 instance;
    private final ValnorelApp app;
    private final ValnorelDatabaseHelper helper;
    private SQLiteDatabase database;
    private final AccountCodecTable accountCodecs = new AccountCodecTable();
    private final CodecDefaults generalCodecs = new CodecDefaults();

    private AccountManager2(ValnorelApp app) {
        this.app = app;
        this.helper = new ValnorelDatabaseHelper(app.getApplicationContext());
    }

    public static synchronized AccountManager2 getInstance() {
        // The identity check replaces a manager made for an earlier application object.
        if (instance == null || instance.app != ValnorelApp.getAppInstance()) {
            instance = new AccountManager2(ValnorelApp.getAppInstance());
        }
        return instance;
    }

    /**
     * Synchronized so two threads cannot both open the database. The first call opens it writable,
     * and later calls reuse that handle.
     */
    public final synchronized SQLiteDatabase getDatabase() {
        if (this.database == null) {
            this.database = this.helper.getWritableDatabase();
        }
        return this.database;
    }

    /**
     * The account marked default, else the first one; null when there is none.
     */
    public final AccountRecord getDefaultAccount() {
        // Sorting is_default DESC puts a default row first, account_id breaks ties, and the limit
        // keeps one row. For example, with ids 1, 2 and 3 and only 2 marked default, the result is
        // 2; with none marked, it is 1.
        Cursor cursor = getDatabase().query("account", null, null, null, null, null,
                "is_default DESC, account_id", "1");
        AccountRecord account = null;
        if (cursor.moveToFirst()) {
            account = new AccountRecord();
            account.readFromCursor(cursor);
        }
        cursor.close();
        return account;
    }

    public final List<AccountRecord> getAccounts() {
        List<AccountRecord> accounts = new ArrayList<AccountRecord>();
        // Reads every row in account_id order. An empty table gives an empty list.
        Cursor cursor = getDatabase().query("account", null, null, null, null, null, "account_id");
        while (cursor.moveToNext()) {
            AccountRecord account = new AccountRecord();
            account.readFromCursor(cursor);
            accounts.add(account);
        }
        cursor.close();
        return accounts;
    }

    /**
     * The account with this id, or a blank one when there is no such row.
     */
    public final Account2 getAccount(long accountId) {
        // The object is built before the query, so a missing id returns an unfilled object rather
        // than null.
        Account2 account = new Account2();
        Cursor cursor = getDatabase().query("account", null, "account_id=?",
                new String[]{String.valueOf(accountId)}, null, null, null);
        if (cursor.moveToFirst()) {
            account.readFromCursor(cursor);
        }
        cursor.close();
        return account;
    }

    /**
     * Inserts the account; the new id is set on it and returned. The database trigger gives the
     * account its own copy of the general codecs.
     */
    public final int addAccount(AccountRecord account) {
        // insertOrThrow raises SQLException on failure instead of returning -1, so the id stored
        // on the account is a real row id.
        long id = getDatabase().insertOrThrow("account", null, account.toContentValues());
        account.setAccountId(id);
        return (int) id;
    }

    public final void updateAccount(AccountRecord account) {
        // Matches rows by the account's current id. If no row matches, nothing is written and no
        // error is raised.
        getDatabase().update("account", account.toContentValues(), "account_id=?",
                new String[]{String.valueOf(account.getAccountId())});
    }

    final void setAccountActive(long accountId, boolean active) {
        ContentValues values = new ContentValues();
        values.put("is_active", active ? 1 : 0);
        getDatabase().update("account", values, "account_id=?", new String[]{String.valueOf(accountId)});
    }

    /**
     * Inserts an empty codec row for the account at the given order and returns its id;
     * updateEntry then writes the codec into it.
     */
    public final int addAccountCodec(int accountId, int order) {
        ContentValues values = new ContentValues();
        values.put("account_id", accountId);
        values.put("name", "");
        values.put("enum_name", "");
        values.put("codec_order", order);
        return (int) getDatabase().insertOrThrow("account_codec", null, values);
    }

    public final List<CodecEntry> getCodecsForAccount(int accountId) {
        return this.accountCodecs.read(getDatabase(), accountId);
    }

    /**
     * The general codec list, in codec order.
     */
    public final List<CodecEntry> getGeneralCodecs() {
        List<CodecEntry> codecs = new ArrayList<CodecEntry>();
        Cursor cursor = getDatabase().query("general_codec", null, null, null, null, null, "codec_order");
        while (cursor.moveToNext()) {
            // All general records share this manager's one CodecDefaults and take their id from
            // codec_id.
            GeneralCodecRecord record = new GeneralCodecRecord(this.generalCodecs);
            record.readFromCursor(cursor, "codec_id");
            codecs.add(record);
        }
        cursor.close();
        return codecs;
    }

    /**
     * Writes the codec into its row of the table. A change to the general codecs also reaches the
     * engine configuration.
     */
    public final boolean update(CodecAssignment codec, String table, String idColumn) {
        // Matches the row by idColumn, so the caller must pass that table's own key; for example,
        // codec_id for general_codec or account_codec_id for account_codec.
        int rows = getDatabase().update(table, codec.toContentValues(), idColumn + "=?",
                new String[]{String.valueOf(codec.id)});
        if ("general_codec".equals(table)) {
            // Re-reads the whole general list after the write, so VoipConfig gets the stored order
            // and flags of all codecs. This also runs when no row matched.
            VoipConfig.getInstance().setCodecs(getGeneralCodecs());
        }
        return rows > 0;
    }

    public final void updateEntry(CodecAssignment codec, String table, String idColumn) {
        // Discards the row count that update returns.
        update(codec, table, idColumn);
    }
}
