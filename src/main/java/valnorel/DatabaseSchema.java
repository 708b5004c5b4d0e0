/*
 * Defines the SQLite schema: onCreate creates the door table, and upgradeSchema moves an older
 * database forward through cumulative steps. Each step is guarded by a check on oldVersion, and
 * the steps run in ascending order. The version 8 step delegates to AccountSchema,
 * GeneralCodecSchema and AccountCodecSchema. getDefaultCodecs supplies the seed rows for the codec
 * list as ContentValues.
 */
package valnorel;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DataBase Schema (Create, Update), Static part of database.
 */
public final class DatabaseSchema {

    /**
     * Create the static part of database
     *
     * @param db SQLiteDatabase instance
     */
    public static void onCreate(SQLiteDatabase db) {

        // IF NOT EXISTS makes this a no-op when a door table is already present; the column set
        // matches the one rebuilt in the version 11 step.
        db.execSQL("CREATE TABLE IF NOT EXISTS door ( door_id INTEGER NOT NULL PRIMARY KEY,enable INTEGER DEFAULT 0,mode VARCHAR(32),video_stream VARCHAR(256),username VARCHAR(128),password VARCHAR(128),sip_id VARCHAR(128) ); ");

    }

    /**
     * Upgrade the schema of database
     *
     * @param db SQLiteDatabase instance
     * @param oldVersion version of the current database
     */
    public static void upgradeSchema(SQLiteDatabase db, int oldVersion) {

        // The blocks are not else-if, so a database at version 6 runs the steps for 7, 8, 9, 10
        // and 11 in order, and one at 11 or above runs none. Adding a column that already exists
        // makes execSQL throw.
        if(oldVersion < 5) {
            db.execSQL("ALTER TABLE account ADD COLUMN balance_url VARCHAR(256)");
            db.execSQL("ALTER TABLE account ADD COLUMN rate_url VARCHAR(256)");
        }

        if(oldVersion < 6) {
            db.execSQL("ALTER TABLE account ADD COLUMN ringtone_url VARCHAR(256)");
        }

        if(oldVersion < 7) {
            // Both tables need the column before the UPDATEs can set it; rows with any other name
            // keep codec_conf_id NULL.
            db.execSQL("ALTER TABLE general_codec ADD COLUMN codec_conf_id INTEGER");
            db.execSQL("ALTER TABLE account_codec ADD COLUMN codec_conf_id INTEGER");

            db.execSQL("UPDATE general_codec SET codec_conf_id = 24 WHERE name = 'Speex' ");
            db.execSQL("UPDATE general_codec SET codec_conf_id = 1 WHERE name = 'GSM' ");
            db.execSQL("UPDATE general_codec SET codec_conf_id = 0 WHERE name = 'uLaw' ");
            db.execSQL("UPDATE general_codec SET codec_conf_id = 6 WHERE name = 'aLaw' ");
            db.execSQL("UPDATE general_codec SET codec_conf_id = 27 WHERE name = 'iLBC30' ");
            db.execSQL("UPDATE general_codec SET codec_conf_id = 16 WHERE name = 'g729' ");

            db.execSQL("UPDATE account_codec SET codec_conf_id = 24 WHERE name = 'Speex' ");
            db.execSQL("UPDATE account_codec SET codec_conf_id = 1 WHERE name = 'GSM' ");
            db.execSQL("UPDATE account_codec SET codec_conf_id = 0 WHERE name = 'uLaw' ");
            db.execSQL("UPDATE account_codec SET codec_conf_id = 6 WHERE name = 'aLaw' ");
            db.execSQL("UPDATE account_codec SET codec_conf_id = 27 WHERE name = 'iLBC30' ");
            db.execSQL("UPDATE account_codec SET codec_conf_id = 16 WHERE name = 'g729' ");

            // Without IF EXISTS this throws if the trigger is absent. The trigger is recreated so
            // that rows copied for each new account also carry codec_conf_id.
            db.execSQL("DROP TRIGGER account_insert_tgr");

            // For every inserted account, one account_codec row is copied from each general_codec
            // row, so a new account starts with the global codec list and its order, active and
            // enabled flags.
            db.execSQL("CREATE TRIGGER account_insert_tgr AFTER INSERT ON account BEGIN INSERT INTO account_codec (account_id, name, enum_name, codec_order, is_active, is_enabled, codec_conf_id) SELECT new.account_id, name, enum_name, codec_order, is_active, is_enabled, codec_conf_id FROM general_codec; END;");
        }

        if (oldVersion < 8) {

            AccountSchema.upgrade(db);

            GeneralCodecSchema.upgrade(db);
            AccountCodecSchema.upgrade(db);
        }

        if(oldVersion < 9) {
            db.execSQL("ALTER TABLE account ADD COLUMN international_prefix VARCHAR(256)");
            db.execSQL("ALTER TABLE account ADD COLUMN national_prefix VARCHAR(256)");
        }

        if(oldVersion < 10) {
            db.execSQL("ALTER TABLE account ADD COLUMN customer_sid VARCHAR(256)");
        }

        if(oldVersion < 11){
            String[] columns = {"door_id",
                    "enable",
                    "mode",
                    "video_stream",
                    "username",
                    "password",
                    "sip_id"
            };
            // Arrays.toString yields "[door_id, enable, ..., sip_id]"; removing the brackets
            // leaves a comma-separated list used as both the INSERT column list and the SELECT
            // list, so values map by name.
            String columnStr = Arrays.toString(columns).replace("[","").replace("]","");
            // Renaming first frees the name door; otherwise CREATE TABLE IF NOT EXISTS below would
            // do nothing and the copy would read and write the same table.
            db.execSQL("ALTER TABLE door RENAME TO door_old;");
            db.execSQL("CREATE TABLE IF NOT EXISTS door ( door_id INTEGER NOT NULL PRIMARY KEY,enable INTEGER DEFAULT 0,mode VARCHAR(32),video_stream VARCHAR(256),username VARCHAR(128),password VARCHAR(128),sip_id VARCHAR(128) ); ");
            db.execSQL("INSERT INTO door("+columnStr+") SELECT "+columnStr+" FROM door_old;");
            db.execSQL("DROP TABLE door_old;");
            // insert a default door
            db.execSQL("INSERT INTO door VALUES (null, 1, 1, '', 'camuser', 'view', '' )");

        }
    }

    /**
     * Return a default list of codecs.
     * @return new array of {@link ContentValues} instances.
     */
    public static List<ContentValues> getDefaultCodecs()
    {
        // Builds a fresh list on every call. Each entry sets name, enum_name, codec_conf_id,
        // codec_order and is_active, but not account_id or is_enabled.
        List<ContentValues> defaultCodecs = new ArrayList<ContentValues>();
        ContentValues speex = new ContentValues();
        speex.put("name", "Speex");
        speex.put("enum_name", "CODEC_SPEEX_NARROW");
        speex.put("codec_conf_id", 24);
        // codec_order ranks the entries apart from their list position (PCMU 1, PCMA 2, GSM 3,
        // Speex 4, iLBC30 5), and only PCMU and PCMA are stored as active.
        speex.put("codec_order", 4);
        speex.put("is_active", 0);

        defaultCodecs.add(speex);

        ContentValues GSM = new ContentValues();
        GSM.put("name", "GSM");
        GSM.put("enum_name", "CODEC_GSM");
        GSM.put("codec_conf_id", 1);
        GSM.put("codec_order", 3);
        GSM.put("is_active", 0);

        defaultCodecs.add(GSM);

        ContentValues uLaw = new ContentValues();
        uLaw.put("name", "PCMU");
        uLaw.put("enum_name", "CODEC_PCMU");
        uLaw.put("codec_conf_id", 0);
        uLaw.put("codec_order", 1);
        uLaw.put("is_active", 1);

        defaultCodecs.add(uLaw);

        ContentValues aLaw = new ContentValues();
        aLaw.put("name", "PCMA");
        aLaw.put("enum_name", "CODEC_PCMA");
        aLaw.put("codec_conf_id", 6);
        aLaw.put("codec_order", 2);
        aLaw.put("is_active", 1);

        defaultCodecs.add(aLaw);

        ContentValues iLBC30 = new ContentValues();
        iLBC30.put("name", "iLBC30");
        iLBC30.put("enum_name", "CODEC_iLBC_30");
        iLBC30.put("codec_conf_id", 27);
        iLBC30.put("codec_order", 5);
        iLBC30.put("is_active", 0);

        defaultCodecs.add(iLBC30);

        return defaultCodecs;
    }
}
