/*
 * Adds drag-by-grabber reordering to ListView. onInterceptTouchEvent claims a touch that starts on
 * a row's grabber and remembers that row. onTouchEvent then waits for the finger to lift and
 * reports the from and to positions to the ItemMoveListener. Nothing moves on screen during the
 * drag; the list changes only when the listener reorders the adapter.
 */
package com.valnorel.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.videofon.android.app.R;

import valnorel.ItemMoveListener;

/**
 * A list whose rows can be dragged by their grabber icon. Dropping a row reports the move to the
 * drop listener; the listener reorders the adapter.
 */
public class TouchListView extends ListView {
    /**
     * Null means dragging is off, and onInterceptTouchEvent then never starts a drag.
     */
    private ItemMoveListener dropListener;

    /**
     * Position of the row being dragged, or INVALID_POSITION when no drag is going on.
     */
    private int dragFromIndex = INVALID_POSITION;

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setDropListener(ItemMoveListener listener) {
        this.dropListener = listener;
    }

    /**
     * A drag starts only when the touch lands on a row's grabber icon; any other touch is an
     * ordinary list touch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && this.dropListener != null) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int position = pointToPosition(x, y);
            if (position != INVALID_POSITION) {
                // getChildAt counts only the visible rows, so the adapter position is shifted by
                // the first visible one. Position 12, with row 10 at the top, is child 2.
                View row = getChildAt(position - getFirstVisiblePosition());
                View grabber = row.findViewById(R.id.codecItemGrabberIconId);
                if (grabber != null) {
                    Rect hit = new Rect();
                    grabber.getHitRect(hit);
                    // The grabber's rectangle is relative to the row.
                    if (hit.contains(x - row.getLeft(), y - row.getTop())) {
                        this.dragFromIndex = position;
                        // Returning true takes the rest of this gesture away from the rows, so its
                        // later events come to onTouchEvent.
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.dragFromIndex == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // A drop outside the rows keeps the row where it was.
                int dragToIndex = pointToPosition((int) ev.getX(), (int) ev.getY());
                // A drop on the starting row, or off the rows, reports nothing. A drag from 2 to 5
                // calls onItemMove(2, 5).
                if (dragToIndex != INVALID_POSITION && dragToIndex != this.dragFromIndex) {
                    this.dropListener.onItemMove(this.dragFromIndex, dragToIndex);
                }
                this.dragFromIndex = INVALID_POSITION;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.dragFromIndex = INVALID_POSITION;
                break;
            default:
                break;
        }
        // Every event of a drag is consumed, so the list neither scrolls nor clicks while a row is
        // held.
        return true;
    }
}
