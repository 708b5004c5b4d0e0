/*
 * Inflates the in-call button layout into itself and wires every button to one click handler,
 * which passes the button's id to the InCallScreen. updateState reads CallManager and CallUtils
 * each time it is called. It sets which group of buttons shows, which toggles look selected and
 * which buttons work, and keeps no call state of its own.
 */
package com.valnorel.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.videofon.android.app.R;

import valnorel.CallManager;
import valnorel.CallUtils;

/**
 * The in-call buttons. A ringing call shows answer and reject; otherwise the call controls show.
 * Clicks go to the in-call screen.
 */
public class InCallTouchUi extends FrameLayout implements View.OnClickListener {
    /**
     * Null until setInCallScreenInstance is called, so clicks before then are dropped.
     */
    private InCallScreen inCallScreen;

    private final View answerButton;
    private final View rejectButton;
    private final View endButton;
    private final View speakerButton;
    private final View muteButton;
    private final View holdButton;
    private final View dialpadButton;
    private final View recordButton;
    private final View addCallButton;

    public InCallTouchUi(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to the root puts the layout's views inside this frame, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.incall_touch_ui, this, true);
        answerButton = bindButton(R.id.answerButton);
        rejectButton = bindButton(R.id.rejectButton);
        endButton = bindButton(R.id.endButton);
        speakerButton = bindButton(R.id.speakerButton);
        muteButton = bindButton(R.id.muteButton);
        holdButton = bindButton(R.id.holdButton);
        dialpadButton = bindButton(R.id.dialpadButton);
        recordButton = bindButton(R.id.recordButton);
        addCallButton = bindButton(R.id.addCallButton);
    }

    private View bindButton(int id) {
        // Every id must exist in incall_touch_ui, or setOnClickListener is called on null.
        View button = findViewById(id);
        button.setOnClickListener(this);
        return button;
    }

    /**
     * Cleared with null when the screen is destroyed; clicks are then ignored.
     */
    public final void setInCallScreenInstance(InCallScreen inCallScreen) {
        this.inCallScreen = inCallScreen;
    }

    @Override
    public void onClick(View v) {
        if (inCallScreen != null) {
            // The screen gets the id, not the view, so it tells the buttons apart by their R.id
            // values.
            inCallScreen.handleOnscreenButton(v.getId());
        }
    }

    public final void updateState(CallManager callManager) {
        boolean ringing = callManager.hasRingingCall();
        boolean active = callManager.hasActiveCall();
        // Exactly one group shows: the answer and reject pair while a call rings, otherwise the
        // seven call controls.
        int ringingVisibility = ringing ? View.VISIBLE : View.GONE;
        int controlsVisibility = ringing ? View.GONE : View.VISIBLE;
        answerButton.setVisibility(ringingVisibility);
        rejectButton.setVisibility(ringingVisibility);
        endButton.setVisibility(controlsVisibility);
        speakerButton.setVisibility(controlsVisibility);
        muteButton.setVisibility(controlsVisibility);
        holdButton.setVisibility(controlsVisibility);
        dialpadButton.setVisibility(controlsVisibility);
        recordButton.setVisibility(controlsVisibility);
        addCallButton.setVisibility(controlsVisibility);

        // Toggle buttons show their current state as selected.
        speakerButton.setSelected(CallUtils.isSpeakerOn(getContext()));
        muteButton.setSelected(CallUtils.isMuted());
        holdButton.setSelected(callManager.hasHoldingCall());
        recordButton.setSelected(CallUtils.isRecording());

        // Hold and the dialpad need a call that is up or held.
        holdButton.setEnabled(active || callManager.hasHoldingCall());
        // With only a held call, hold stays enabled while the dialpad is disabled.
        dialpadButton.setEnabled(active);
    }
}
