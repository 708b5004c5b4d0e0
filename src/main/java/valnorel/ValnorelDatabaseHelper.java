/*
 * Creates and upgrades the app's SQLite database. onCreate builds the constant, general_codec,
 * q931_message, account_codec, account and recordings tables. It adds a trigger that copies the
 * general codec list into account_codec for each new account, then seeds the constant,
 * q931_message and general_codec rows. It then hands the same database to AccountSchema,
 * CodecSchema, ErrorSchema and DatabaseSchema. onUpgrade leaves all the work to
 * DatabaseSchema.upgradeSchema.
 */
package valnorel;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

class ValnorelDatabaseHelper extends SQLiteOpenHelper
{
  /**
   * Set only in onCreate, to the database being created; the statements there go through this
   * field.
   */
  private SQLiteDatabase database;

  public ValnorelDatabaseHelper(Context context)
  {
    // Database file "valnorel" at schema version 11. A file with an older version goes through
    // onUpgrade instead of onCreate.
    super(context, "valnorel", null, 11);
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    int i = 0;
    AppLog.log("ValnorelDatabase", "onCreate");
    this.database = db;
    String constantSql = "CREATE TABLE IF NOT EXISTS constant ( key VARCHAR(128) NOT NULL PRIMARY KEY,value VARCHAR(128) NOT NULL );";
    this.database.execSQL(constantSql);
    // insertOrThrow makes a failed default constant row abort onCreate with an exception. The
    // message and codec inserts below use insert, which returns -1 and carries on.
    this.database.insertOrThrow("constant", null, ConstantsValues.defaultValues());
    String generalCodecSql = "CREATE TABLE IF NOT EXISTS general_codec ( codec_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,name VARCHAR(128) NOT NULL,enum_name VARCHAR(128) NOT NULL,codec_order INTEGER NOT NULL,is_active INTEGER NOT NULL DEFAULT 1,is_enabled INTEGER NOT NULL DEFAULT 1,codec_conf_id INTEGER );";
    this.database.execSQL(generalCodecSql);
    String q931Sql = "CREATE TABLE IF NOT EXISTS " + "q931_message" + " ( " + "code" + " INTEGER NOT NULL PRIMARY KEY," + "cause" + " VARCHAR(256) NOT NULL " + ");";
    this.database.execSQL(q931Sql);
    // Same columns as general_codec plus account_id, so each account keeps its own ordered codec
    // list.
    String accountCodecSql = "CREATE TABLE IF NOT EXISTS " + "account_codec" + " ( " + "account_codec_id" + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "account_id" + " INTEGER NOT NULL," + "name" + " VARCHAR(128) NOT NULL," + "enum_name" + " VARCHAR(128) NOT NULL," + "codec_order" + " INTEGER NOT NULL," + "is_active" + " INTEGER NOT NULL DEFAULT 1," + "is_enabled" + " INTEGER NOT NULL DEFAULT 1," + "codec_conf_id" + " INTEGER" + " );";
    this.database.execSQL(accountCodecSql);
    String accountSql = "CREATE TABLE IF NOT EXISTS " + "account" + " ( " + "account_id" + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "name" + " VARCHAR(128)," + "username" + " VARCHAR(128)," + "password" + " VARCHAR(128)," + "host" + " VARCHAR(128)," + "authentication_user" + " VARCHAR(128)," + "outbound_proxy" + " VARCHAR(128)," + "caller_id" + " VARCHAR(128)," + "caller_number" + " VARCHAR(128)," + "context" + " VARCHAR(128)," + "type" + " VARCHAR(64)," + "use_specific_codec_setup" + " INTEGER NOT NULL DEFAULT 0," + "is_active" + " INTEGER NOT NULL DEFAULT 0," + "is_default" + " INTEGER NOT NULL DEFAULT 0," + "enable_on_start" + " INTEGER NOT NULL," + "registration_expiry_time" + " VARCHAR(16)," + "transport_type" + " VARCHAR(16)," + "use_stun" + " VARCHAR(16)," + "stun_server" + " VARCHAR(128)," + "stun_port" + " VARCHAR(5)," + "stun_refresh_period" + " VARCHAR(32)," + "use_rport_for_signaling" + " INTEGER NOT NULL," + "use_rport_for_media" + " INTEGER NOT NULL," + "dtmf_style" + " VARCHAR(32)," + "balance_url" + " VARCHAR(256)," + "rate_url" + " VARCHAR(256)," + "ringtone_url" + " VARCHAR(256)," + "international_prefix" + " VARCHAR(256)," + "national_prefix" + " VARCHAR(256)," + "customer_sid" + " VARCHAR(256)" + " );";
    this.database.execSQL(accountSql);
    // Every new account gets its own copy of the general codec list
    String triggerSql = "CREATE TRIGGER account_insert_tgr AFTER INSERT ON account BEGIN INSERT INTO " + "account_codec" + " (" + "account_id" + ", " + "name" + ", " + "enum_name" + ", " + "codec_order" + ", " + "is_active" + ", " + "is_enabled" + ", " + "codec_conf_id" + ") " + "SELECT " + "new.account_id" + ", " + "name" + ", " + "enum_name" + ", " + "codec_order" + ", " + "is_active" + ", " + "is_enabled" + ", " + "codec_conf_id" + " FROM " + "general_codec" + "; END;";
    // The trigger copies general_codec as it stands when the account row is inserted. Later
    // changes to general_codec do not reach accounts that already exist.
    this.database.execSQL(triggerSql);
    String recordingsSql = "CREATE TABLE IF NOT EXISTS " + "recordings_table" + " ( " + "recording_id" + "  INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + "file_name" + " VARCHAR(128) NOT NULL," + "call_id" + " INTEGER NOT NULL" + " );";
    this.database.execSQL(recordingsSql);
    List<ContentValues> messages = Q931Messages.getDefaultMessages();
    int messageCount = messages.size();
    // code is the primary key, so a duplicate code makes only that one insert fail.
    for (int k = 0; k < messageCount; k++)
      this.database.insert("q931_message", null, messages.get(k));
    List<ContentValues> codecs = CodecDefaults.getDefaultCodecs();
    int codecCount = codecs.size();
    // Codec rows go in before the schema calls below, so any account inserted after this point
    // gets the full list through the trigger.
    while (i < codecCount)
    {
      this.database.insert("general_codec", null, codecs.get(i));
      i++;
    }
    // These run last on the same handle, after the tables and seed rows above exist.
    AccountSchema.createTables(db);
    CodecSchema.createTables(db);
    ErrorSchema.createTables(db);
    DatabaseSchema.onCreate(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    AppLog.log("ValnorelDatabase", "onUpgrade");
    // Only oldVersion is passed on, so upgradeSchema works out the steps from it alone.
    DatabaseSchema.upgradeSchema(db, oldVersion);
  }
}
