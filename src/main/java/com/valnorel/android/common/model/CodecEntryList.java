/*
 * Carries an ordered list of codec entries through a Parcel. writeToParcel writes the count and
 * then each entry in turn. CREATOR reads the count back and rebuilds that many records in the same
 * order. Every record read back is an AccountCodecRecord made with one shared, newly created
 * AccountCodecTable. The read side therefore relies on each entry writing exactly what
 * AccountCodecRecord.readFromParcel reads.
 */
package com.valnorel.android.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import valnorel.AccountCodecRecord;
import valnorel.AccountCodecTable;
import valnorel.CodecAssignment;
import valnorel.CodecEntry;

/**
 * A codec list handed between the codec screen and the account editor in an intent. The entries
 * are account codec rows.
 */
public class CodecEntryList implements Parcelable {
    /**
     * Keeps insertion order, which is the order written to and read from the parcel. getEntries
     * hands out this list itself.
     */
    private final ArrayList<CodecEntry> entries = new ArrayList<CodecEntry>();

    public static final Parcelable.Creator<CodecEntryList> CREATOR = new Parcelable.Creator<CodecEntryList>() {
        @Override
        public CodecEntryList createFromParcel(Parcel in) {
            CodecEntryList list = new CodecEntryList();
            AccountCodecTable table = new AccountCodecTable();
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                AccountCodecRecord record = new AccountCodecRecord(table);
                record.readFromParcel(in);
                list.add(record);
            }
            return list;
        }

        @Override
        public CodecEntryList[] newArray(int size) {
            return new CodecEntryList[size];
        }
    };

    public final void add(CodecEntry entry) {
        this.entries.add(entry);
    }

    public final ArrayList<CodecEntry> getEntries() {
        return this.entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.entries.size());
        // Every entry must be a CodecAssignment, or the cast throws ClassCastException. A list of
        // two entries writes 2 and then the two entries' own fields.
        for (CodecEntry entry : this.entries) {
            ((CodecAssignment) entry).writeToParcel(out, flags);
        }
    }
}
