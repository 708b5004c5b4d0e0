/*
 * Maps a door's settings to and from database rows. toContentValues builds the column values from
 * the fields, and fromCursor fills the fields back from the cursor's current row.
 */
package valnorel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

public class DoorRecord extends DoorEntity {
    /**
     * Column names matching the keys used by both conversion methods.
     */
    public static final String[] COLUMNS = new String[] { 
        "door_id",
        "enable",
        "mode",
        "video_stream",
        "username",
        "password",
        "sip_id"
    };

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // An unset id of -1 is written as NULL rather than as the number -1.
        if (doorId != -1)
        	values.put("door_id", doorId);
        else
        	values.putNull("door_id");
        
        // Stored as a Boolean value. fromCursor reads it back as an integer and treats only 1 as
        // true.
        values.put("enable", enabled);
        values.put("mode", mode);
        values.put("video_stream", videoStream);
        values.put("username", username);
        values.put("password", password);
        values.put("sip_id", sipId);
        
        return values;
    }
    
    public final void fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Copies the whole current row, so the cursor must already be positioned on a row.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        
        Integer newDoorId = values.getAsInteger("door_id");
        // Columns that are NULL or absent leave the existing field unchanged. A partial row
        // therefore overwrites only the values it holds.
        if (newDoorId != null)
        	doorId = newDoorId;
        
        Integer inenabled = values.getAsInteger("enable");
        if (inenabled != null)
        	enabled = inenabled == 1;
        
        String str = values.getAsString("mode");
        if (str != null)
        	mode = str;
        
        str = values.getAsString("video_stream");
        if (str != null)
           	videoStream = str;
        
        str = values.getAsString("username");
        if (str != null)
           	username = str;
        
        str = values.getAsString("password");
        if (str != null)
        	password = str;
        
        str = values.getAsString("sip_id");
        if (str != null)
           	sipId = str;
    }
}
