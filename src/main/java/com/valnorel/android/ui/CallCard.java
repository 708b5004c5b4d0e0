/*
 * A vertical card with a large line for the other party's address and a smaller line for the call
 * state. Both lines are read from CallManager each time updateState is called.
 */
package com.valnorel.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnorel.Call;
import valnorel.CallManager;

/**
 * Shows the foreground call: the other party's address and the call's state. A ringing call comes
 * before the active one.
 */
public class CallCard extends LinearLayout {
    private final TextView nameView;
    private final TextView stateView;

    public CallCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setTextSize(24);
        stateView = new TextView(context);
        addView(nameView);
        addView(stateView);
    }

    /**
     * Sets the visibility of the whole card and of its state line, as View visibilities.
     */
    public final void setCallCardState(int callCardState, int extraCallCardState) {
        setVisibility(callCardState);
        stateView.setVisibility(extraCallCardState);
    }

    public final void updateState(CallManager callManager) {
        // A ringing call wins even while another call is active, so an incoming call replaces the
        // shown one. When nothing rings, getActiveCall must give a call, since the result is used
        // without a null check.
        Call call = callManager.hasRingingCall() ? callManager.getRingingCall() : callManager.getActiveCall();
        nameView.setText(call.getInfo().getAddress());
        stateView.setText(call.getState().toString());
    }
}
