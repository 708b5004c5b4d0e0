/*
 * Carries one codec row between a database cursor, a Parcel and the codec screens, and subclasses
 * supply toContentValues for writing it back. readFromCursor and readFromParcel both fill the row
 * fields and then copy active into selected and codecConfId into codecId, so the inherited
 * CodecEntry fields always match the row. writeToParcel and readFromParcel must keep the same
 * field order, since a Parcel is read back purely by position.
 */
package valnorel;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A codec row of general_codec or account_codec. id is the row id (0 while there is no row) and
 * accountId the owning account (-1 for none). Travels between screens inside a CodecEntryList.
 */
public abstract class CodecAssignment extends CodecEntry implements Parcelable {
    public int id;
    public int accountId = -1;
    public String name;
    public String enumName;
    public boolean active;
    public int codecConfId;
    /**
     * True by default; readFromCursor never sets it, so a row read from a cursor is movable.
     */
    public boolean movable = true;

    public abstract ContentValues toContentValues();

    /**
     * Fills the fields from the cursor's current row; idColumn names the row id column.
     */
    final void readFromCursor(Cursor cursor, String idColumn) {
        this.id = cursor.getInt(cursor.getColumnIndexOrThrow(idColumn));
        // getColumnIndex returns -1 for a missing column, so a cursor without account_id keeps the
        // default accountId; every other column uses getColumnIndexOrThrow and fails if absent.
        int accountColumn = cursor.getColumnIndex("account_id");
        if (accountColumn >= 0) {
            this.accountId = cursor.getInt(accountColumn);
        }
        this.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        this.enumName = cursor.getString(cursor.getColumnIndexOrThrow("enum_name"));
        this.order = cursor.getInt(cursor.getColumnIndexOrThrow("codec_order"));
        // Any stored value other than 1 reads as false, for both is_active and is_enabled.
        this.active = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1;
        this.selected = this.active;
        this.enabled = cursor.getInt(cursor.getColumnIndexOrThrow("is_enabled")) == 1;
        this.codecConfId = cursor.getInt(cursor.getColumnIndexOrThrow("codec_conf_id"));
        this.codecId = this.codecConfId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeInt(this.accountId);
        out.writeString(this.name);
        out.writeString(this.enumName);
        out.writeInt(this.active ? 1 : 0);
        out.writeInt(this.enabled ? 1 : 0);
        out.writeInt(this.codecConfId);
        out.writeInt(this.order);
        // modified and movable travel too, so an unsaved edit survives passing the list to another
        // screen.
        out.writeInt(this.modified ? 1 : 0);
        out.writeInt(this.movable ? 1 : 0);
    }

    /**
     * Reads what writeToParcel wrote.
     */
    public final void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.accountId = in.readInt();
        this.name = in.readString();
        this.enumName = in.readString();
        this.active = in.readInt() == 1;
        // selected is never written to the Parcel; it is rebuilt from active here, as in
        // readFromCursor.
        this.selected = this.active;
        this.enabled = in.readInt() == 1;
        this.codecConfId = in.readInt();
        this.codecId = this.codecConfId;
        this.order = in.readInt();
        this.modified = in.readInt() == 1;
        this.movable = in.readInt() == 1;
    }
}
