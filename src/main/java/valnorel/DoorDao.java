/*
 * Reads and writes rows of the door table through the database handle held by the AccountManager2
 * singleton. Records are converted with DoorRecord.toContentValues, DoorRecord.COLUMNS and
 * fromCursor, and rows are addressed by door_id.
 */
package valnorel;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Access Object for door records
 */
public class DoorDao {

    /**
     * Fetched once in the constructor, so each DoorDao keeps the handle it was created with.
     */
    private SQLiteDatabase database;

    public DoorDao() {
        database = AccountManager2.getInstance().getDatabase();
    }

    public long insertDoor(DoorRecord record){
        // insertOrThrow returns the new row id and throws SQLException instead of returning -1 on
        // failure.
        return database.insertOrThrow("door",null, record.toContentValues());
    }

    public long addDoor(DoorRecord record){
        return insertDoor(record);
    }


    public boolean updateDoor(DoorRecord record){
        DebugLog.logDebug("ExternalDatabase", "Update door");
        // True only when at least one row matched; a door_id with no row gives false.
        return database.update("door", record.toContentValues(), "door_id=" + record.getDoorId(), null) > 0;
    }

    public DoorRecord getDoor(long doorId){
        DebugLog.logDebug("ExternalDatabase", "Get door");
        try {

            Cursor cursor = database.query("door", DoorRecord.COLUMNS, "door_id=" + doorId, null, null, null, null);
            // Returns the first matching row; no match or an SQLException gives null.
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                DoorRecord record = new DoorRecord();
                record.fromCursor(cursor);
                cursor.close();
                return record;
            }
            cursor.close();
        } catch (SQLException e) {
            DebugLog.logError("Exception on query get door", e.toString());
        }
        return null;
    }

    public List<DoorRecord> getDoorList(){
        List<DoorRecord> list = new ArrayList< DoorRecord>();
        DoorRecord record;
        Cursor cursor;
        DebugLog.logDebug("ExternalDatabase", "Get door list");
        // A closed database yields an empty list without querying.
        if(database.isOpen()) {
            try {
                cursor = database.query("door", DoorRecord.COLUMNS, null, null, null, null, null);
                final int count = cursor.getCount();
                cursor.moveToFirst();
                for (int i = 0; i < count - 1; i++) {
                    record = new DoorRecord();
                    record.fromCursor(cursor);
                    list.add(record);
                    cursor.moveToNext();
                }
                cursor.close();
            } catch (SQLException e) {
                DebugLog.logError("Exception on query get all doors", e.toString());
            }
        }
        return list;
    }
}
