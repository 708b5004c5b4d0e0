/*
 * Builds the dialpad in code: a digits line above four rows of three equal-width buttons, each
 * tagged with its character. A click reads the tag and hands the character to the InCallScreen's
 * dialpad controller. refreshLayout enables or disables all twelve keys at once. appendDigit and
 * clearDigits manage the digits line.
 */
package com.valnorel.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The in-call dialpad: the digits typed so far and twelve keys. A key sends its digit through the
 * screen's dialpad controller.
 */
public class DTMFTwelveKeyDialerView extends LinearLayout implements View.OnClickListener {
    /**
     * Each string is one row, read left to right. The twelve characters are the keys and their
     * labels.
     */
    private static final String[] KEY_ROWS = {"123", "456", "789", "*0#"};

    private final TextView digitsView;
    private final LinearLayout keys;

    public DTMFTwelveKeyDialerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        digitsView = new TextView(context);
        digitsView.setTextSize(28);
        addView(digitsView);
        keys = new LinearLayout(context);
        keys.setOrientation(VERTICAL);
        for (String row : KEY_ROWS) {
            LinearLayout rowView = new LinearLayout(context);
            for (int i = 0; i < row.length(); i++) {
                Button key = new Button(context);
                key.setText(String.valueOf(row.charAt(i)));
                // The tag carries the key's character, so onClick needs no lookup by view id.
                key.setTag(Character.valueOf(row.charAt(i)));
                key.setOnClickListener(this);
                // A width of 0 with weight 1 gives the three keys equal shares of the row.
                rowView.addView(key, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            keys.addView(rowView);
        }
        addView(keys);
    }

    @Override
    public void onClick(View v) {
        // The view's context must be the InCallScreen itself, or the cast throws
        // ClassCastException.
        InCallScreen.getDialpadController((InCallScreen) getContext()).processDtmf(((Character) v.getTag()).charValue());
    }

    /**
     * The keys work only while the call is up and nothing rings.
     */
    public final void refreshLayout() {
        // Reads the screen's state once and applies it to every key, row by row.
        boolean enabled = ((InCallScreen) getContext()).isCallInteractiveNow();
        for (int i = 0; i < keys.getChildCount(); i++) {
            LinearLayout rowView = (LinearLayout) keys.getChildAt(i);
            for (int j = 0; j < rowView.getChildCount(); j++) {
                rowView.getChildAt(j).setEnabled(enabled);
            }
        }
    }

    public final void appendDigit(char c) {
        digitsView.append(String.valueOf(c));
    }

    public final void clearDigits() {
        digitsView.setText("");
    }
}
