package com.valnorel.android.ui;

import android.app.ListActivity;

/**
 * Base of the codec order screen. Its list must be a TouchListView, so rows can be dragged.
 */
public abstract class CodecActivity extends ListActivity {

    /**
     * Stores the shown order.
     */
    public abstract void save();

    /**
     * True when a row was changed since the screen opened.
     */
    public abstract boolean hasChanges();
}
