/*
 * Activity that runs the in-call UI: it turns launching intents into actions (place or transfer a
 * call, open or close the dialpad), routes on-screen buttons and hardware keys to call operations,
 * and redraws itself when the call manager reports events through the handler it registers.
 * onCreate wires the views, registers the handler and resolves the first intent into
 * startupStatus. onResume then shows any startup error once, sets the NORMAL screen state and
 * refreshes the call card. The static helpers near the end give collaborators such as the handler,
 * the hold task and the dialog listeners access to private state. The overridden finish() only
 * moves the task back; the activity is really finished only through endCallSession(true).
 */
package com.valnorel.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.videofon.android.app.R;
import com.valnorel.android.phone.ValnorelApp;

import java.util.List;

import valnorel.AudioRouteController;
import valnorel.AudioException;
import valnorel.Call;
import valnorel.CallEvent;
import valnorel.CallEventResult;
import valnorel.CallManager;
import valnorel.CallStage;
import valnorel.CallStateException;
import valnorel.CallTerminator;
import valnorel.CallUtils;
import valnorel.CallConnection;
import valnorel.CancelClickListener;
import valnorel.DebugLog;
import valnorel.DialpadController;
import valnorel.DisconnectCause;
import valnorel.ErrorDialog;
import valnorel.HoldTask;
import valnorel.InCallHandler;
import valnorel.InCallMenuUpdater;
import valnorel.OkClickListener;
import valnorel.PhoneState;
import valnorel.PostLayoutRunnable;
import valnorel.ProximitySensorManager;
import valnorel.ResolveStatus;
import valnorel.ScreenState;

/**
 * Per-screen state is shared between the lifecycle callbacks, the key and button handlers and the
 * static helpers, so any change to a field's meaning must be checked against all three.
 */
public class InCallScreen extends Activity {
    private static final String LOG_TAG = "InCallScreen";

    // Handler message scheduled after a call has ended.
    private static final int MSG_DELAYED_CLEANUP = 11;

    /**
     * Read once when the activity object is constructed, before onCreate runs.
     */
    private final ValnorelApp app = ValnorelApp.getAppInstance();
    /**
     * Assigned in onCreate, so it is null before that point.
     */
    private CallManager callManager;

    private InCallTouchUi inCallTouchUi;
    private ViewGroup inCallPanel;
    private CallCard callCard;
    private InCallMenuUpdater inCallMenuUpdater;

    private AlertDialog errorDialog;
    private AudioRouteController audioRouter;

    // DTMF dialer view.
    private DTMFTwelveKeyDialerView dtmfDialerView;
    private DialpadController dialpadController;

    // Cause of the most recent disconnect.
    private DisconnectCause lastDisconnectCause;

    /**
     * Stays UNDEFINED until onResume sets NORMAL, and goes back to UNDEFINED whenever
     * endCallSession runs.
     */
    private ScreenState screenState = ScreenState.UNDEFINED;

    // Handler registered with the call manager.
    private Handler handler;
    /**
     * Set true in onDestroy and read by collaborators through isDestroyed.
     */
    private boolean destroyed;
    /**
     * True only between onResume and onPause; refreshCallCard and hangUpIfDisconnecting do nothing
     * while it is false.
     */
    private boolean resumed;
    /**
     * Guards against registering the handler twice; onDestroy resets it after unregistering.
     */
    private boolean listening;

    /**
     * Set by markHoldInProgress and cleared by refreshAfterHold, so a second hold press is ignored
     * while one is running; volatile so a write from another thread is seen by the button check.
     */
    private volatile boolean holdInProgress = false;

    private HoldTask holdTask;

    /**
     * Outcome of the last resolved intent; onResume shows the matching error once and then resets
     * it to SUCCESS.
     */
    private ResolveStatus startupStatus;

    public InCallScreen() {
        destroyed = false;
        resumed = false;
        listening = false;
        // Created in the constructor so it already exists when onCreate registers it with the call
        // manager.
        handler = new InCallHandler(this);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        CallUtils.logInfo(LOG_TAG, "onCreate()");
        super.onCreate(icicle);

        app.setInCallScreenInstance(this);

        // at the very least set the appropriate flags according to current phone state
        final int flags = app.getPhoneState() == PhoneState.OFFHOOK ?
                (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) :
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        getWindow().addFlags(flags);

        callManager = app.callManager;

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.incall_screen);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);
        getWindow().setFormat(PixelFormat.RGBX_8888);

        inCallPanel = (ViewGroup) findViewById(R.id.inCallPanel);
        callCard = (CallCard) findViewById(R.id.callCard);
        inCallTouchUi = (InCallTouchUi) findViewById(R.id.inCallTouchUi);
        inCallTouchUi.setInCallScreenInstance(this);

        inCallMenuUpdater = new InCallMenuUpdater(this, callManager);

        dtmfDialerView = (DTMFTwelveKeyDialerView) findViewById(R.id.dtmf_dialer_id);
        // A missing dialer view is only logged; the DialpadController below is still built with
        // the null view.
        if (dtmfDialerView == null) {
            DebugLog.error("InCallScreen", "onCreate: couldn't find dialerView",
                    new IllegalStateException());
        }

        dialpadController = new DialpadController(this, dtmfDialerView);

        if (!listening) {
            callManager.registerForCallEvents(handler);
            callManager.registerForStateChanges(handler);
            listening = true;
        }

        // A null bundle means a fresh start. A restored activity skips intent resolution so that
        // an ACTION_CALL intent does not place the same call a second time.
        if (icicle == null) {

            startupStatus = resolveIntent(getIntent());
            if (startupStatus != ResolveStatus.SUCCESS) {
                Log.w(LOG_TAG, "onCreate: status " + startupStatus
                        + " from internalResolveIntent()");
            }
        } else {
            startupStatus = ResolveStatus.SUCCESS;
        }

        audioRouter = new AudioRouteController(this);

    }

    /**
     * onPause always calls this with false, so keyguard dismissal never outlives a paused screen.
     */
    public final void setDisplayFlag(boolean enable) {
        if (enable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stored so that later getIntent() calls see the newest intent rather than the one that
        // first created the activity.
        setIntent(intent);
        startupStatus = resolveIntent(intent);
        if (startupStatus != ResolveStatus.SUCCESS) {
            Log.w(LOG_TAG, "onNewIntent: status " + startupStatus
                    + " from internalResolveIntent()");
        }
    }

    /**
     * All three named states make the panel visible. UNDEFINED also swaps in an intent with the
     * UNDEFINED action, which resolveIntent treats as a no-op. The dialer and touch UI are
     * refreshed only while the connectivity monitor reports a connection.
     */
    private void setScreenState(ScreenState newState) {
        screenState = newState;
        switch (screenState) {
            case NORMAL:
                inCallPanel.setVisibility(View.VISIBLE);
                break;
            case CALL_ENDED:
                inCallPanel.setVisibility(View.VISIBLE);
                break;
            case UNDEFINED:
                setIntent(new Intent("com.android.phone.InCallScreen.UNDEFINED"));
                inCallPanel.setVisibility(View.VISIBLE);
                break;
            default:
        }

        if (app.connectivityMonitor.isConnected()) {
            refreshDialerVisibility();
            updateTouchUi();
        }
    }

    /**
     * Every branch yields SUCCESS except ACTION_CALL, whose status comes from placeCall. A null
     * intent, a null action or an unknown action is also treated as SUCCESS, the last one with a
     * warning.
     */
    private ResolveStatus resolveIntent(Intent intent) {
        String action;
        ResolveStatus outErrorStatus;

        if (intent == null || intent.getAction() == null) {
            return ResolveStatus.SUCCESS;
        }

        action = intent.getAction();

        if (action.equals(Intent.ACTION_ANSWER)) {
            outErrorStatus = ResolveStatus.SUCCESS;
        } else if (action.equals(Intent.ACTION_CALL)) {
            // Any pending purchase is dropped before a new call is placed, so onResume will not
            // process it for this call.
            app.clearPendingPurchase();
            outErrorStatus = placeCall(intent);
            if (outErrorStatus == ResolveStatus.SUCCESS) {
                // Proximity suppression is turned on only for a successful placement; onPause
                // always turns it off again.
                app.setSuppressProximity(true);
            }
        } else if (action.equals(Intent.ACTION_MAIN)) {
            outErrorStatus = ResolveStatus.SUCCESS;
            // If the extra is absent, the dialpad is left as it is; if present, its boolean
            // decides between opening and closing.
            if (intent.hasExtra("com.android.phone.ShowDialpad")) {
                final boolean showDialpad =
                        intent.getBooleanExtra("com.android.phone.ShowDialpad", false);
                if (showDialpad) {
                    dialpadController.openDialer(false);
                } else {
                    dialpadController.closeDialer(false);
                }
            }
        } else if (action.equals("com.android.phone.InCallScreen.UNDEFINED")) {
            outErrorStatus = ResolveStatus.SUCCESS;
        } else {
            Log.w(LOG_TAG, "internalResolveIntent: unexpected intent action: " + action);
            outErrorStatus = ResolveStatus.SUCCESS;
        }

        return outErrorStatus;
    }

    /**
     * While a call is still in progress, nothing happens beyond clearing disconnected calls. Once
     * idle, the return intent is launched unless the last cause was a missed or rejected incoming
     * call, and the screen is then hidden rather than finished.
     */
    private void returnToPreviousApp() {
        callManager.clearDisconnectedCalls();
        if (!isCallInProgress()) {
            if (lastDisconnectCause != DisconnectCause.INCOMING_MISSED &&
                lastDisconnectCause != DisconnectCause.INCOMING_REJECTED) {
                Intent intent = CallUtils.createReturnIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
            endCallSession(false);
        }
    }

    /**
     * The number must come from EXTRA_PHONE_NUMBER on an ACTION_CALL intent, or
     * NO_PHONE_NUMBER_SUPPLIED is returned. A transfer happens only when the extra is present and
     * true.
     */
    private ResolveStatus placeCall(Intent intent) {
        CallUtils.logInfo(LOG_TAG, "Place call");
        String number = getCallNumber(intent);
        if (number == null) {
            Log.w(LOG_TAG, "placeCall: couldn't get a phone number from Intent "
                  + intent);
            return ResolveStatus.NO_PHONE_NUMBER_SUPPLIED;
        }
        final boolean unattendedTransfer = intent.hasExtra("com.valnorel.android.ui.UnattendedTransfer") &&
            intent.getBooleanExtra("com.valnorel.android.ui.UnattendedTransfer", false);

        // 0: call placed, 1: failed, -1: transferred instead of placing a call
        int callStatus;
        try {
            if (unattendedTransfer) {
                CallUtils.transferCall(number);
                callStatus = -1;
            } else {
                callStatus = CallUtils.placeCall(callManager.getPhone(), number);
            }
        } catch (AudioException e) {
            CallUtils.logException(LOG_TAG, e);
            callStatus = 1;
        }
        // Status 0 gives SUCCESS and 1 gives CALL_FAILED. Any other value, including the -1 from a
        // transfer, reaches default, is logged, and returns SUCCESS.
        switch (callStatus) {
        case 0:
            CallUtils.logInfo(LOG_TAG, "Place call succeeded for regular call.");
            // Hide the dialpad so the in-call UI is shown.
            dialpadController.closeDialer(false);
            dialpadController.clearDigits();

            // Only regular placed calls are counted; a transfer returns before this line.
            callManager.getPhone().getAccount().getCallStatistics().onCallPlaced();
            return ResolveStatus.SUCCESS;
        case 1:
            Log.w(LOG_TAG, "placeCall: PhoneUtils.placeCall() FAILED for number '"
                  + number + "'.");
            return ResolveStatus.CALL_FAILED;
        default:
            Log.w(LOG_TAG,
                  "placeCall: unknown callStatus " + callStatus + " from PhoneUtils.placeCall() for number '"
                  + number + "'.");
            return ResolveStatus.SUCCESS;
        }
    }

    /**
     * Does nothing when no call is ringing. With both an active and a held call,
     * answerAndEndActive is used; otherwise a plain answer. Failures are only logged, so the UI is
     * not told of them here.
     */
    private void answerIncomingCall() {
        if (!callManager.hasRingingCall()) {
            return;
        }
        callManager.prepareAnswer();
        Call ringing = callManager.getRingingCall();

        final boolean hasActiveCall = callManager.hasActiveCall();
        final boolean hasHoldingCall = callManager.hasHoldingCall();
        if (hasActiveCall && hasHoldingCall) {
            try {
                CallUtils.answerAndEndActive(callManager, ringing);
            } catch (AudioException e) {
                CallUtils.logException(LOG_TAG, e);
            }
        } else {
            try {
                CallUtils.answerCall(ringing);
            } catch (AudioException e) {
                CallUtils.logException(LOG_TAG, e);
            }
        }
    }

    private void rejectIncomingCall() {
        try {
            CallUtils.hangupRingingCall(callManager.getRingingCall());
        } catch (AudioException e) {
            CallUtils.logException(LOG_TAG, e);
        }
    }

    /**
     * Overridden so that finish(), and the default back-key handling that calls it, only hides the
     * task and keeps the activity alive.
     */
    @Override
    public void finish() {
        moveTaskToBack(true);
    }

    /**
     * true destroys the activity through the real finish, while false only hides it. In both cases
     * the screen state is reset to UNDEFINED afterwards.
     */
    private void endCallSession(boolean forceSuperFinish) {
        if (forceSuperFinish) {
            Log.i(LOG_TAG, "endInCallScreenSession(): FORCING a call to super.finish()!");
            super.finish();  // Call super.finish() immediately, NOT finish()!
        } else {
            moveTaskToBack(true); // Hide the InCallScreen
        }

        setScreenState(ScreenState.UNDEFINED);
    }

    public final boolean isScreenShowing() {
        return resumed;
    }

    /**
     * Any phone state other than IDLE, including ringing, counts as a call in progress.
     */
    private boolean isCallInProgress() {
        if (callManager.getPhoneState() == PhoneState.IDLE) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // While a call is ringing, back rejects it only if the resource allows it; otherwise the
        // key is swallowed. Any super.onBackPressed() here ends in the overridden finish(), so the
        // screen is hidden, not destroyed.
        if (callManager.hasRingingCall()) {
            if (getResources().getBoolean(R.bool.allow_back_key_to_reject_incoming_call)) {
                rejectIncomingCall();
                super.onBackPressed();
            } else {
                return;
            }
        } else if (dialpadController.isVisible()) {
            dialpadController.closeDialer(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Always reports the key as handled; it answers only when a call is ringing.
     */
    private boolean handleCallKey() {
        boolean hasRingingCall = callManager.hasRingingCall();
        if (hasRingingCall) {
            Log.w(LOG_TAG,
                  "handleCallKey: incoming call is ringing!"
                  + " (PhoneWindowManager should have handled this key.)");
            answerIncomingCall();
            return true;
        }
        return true;
    }

    /**
     * Returns null unless the action is ACTION_CALL and the phone-number extra is present.
     */
    private static String getCallNumber(Intent intent) {
        String number = null;
        String action = intent.getAction();
        if (action != null) {
            if (action != null && action.equals(Intent.ACTION_CALL)) {
                if (intent.hasExtra(Intent.EXTRA_PHONE_NUMBER)) {
                    number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                }
            }
        }
        return number;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        dialpadController.onResume();

        // The stored status is shown as a dialog once; an unexpected code still falls back to the
        // generic call-failed message.
        if (startupStatus != ResolveStatus.SUCCESS) {
            ResolveStatus status = startupStatus;
            switch (status) {
                case OUT_OF_SERVICE:
                    showErrorDialog(R.string.incall_error_out_of_service);
                    break;
                case NO_PHONE_NUMBER_SUPPLIED:
                    showErrorDialog(R.string.incall_error_no_phone_number_supplied);
                    break;
                case CALL_FAILED:
                    showErrorDialog(R.string.incall_error_call_failed);
                    break;
                default:
                    Log.w(LOG_TAG, "handleStartupError: unexpected status code " + status);
                    showErrorDialog(R.string.incall_error_call_failed);
            }

            startupStatus = ResolveStatus.SUCCESS;
        }

        // Set before the call card is refreshed, so the panel is visible when refreshCallCard
        // runs.
        setScreenState(ScreenState.NORMAL);

        ResolveStatus status;
        callManager.clearDisconnectedCalls();

        final boolean hasRingingCall = callManager.hasRingingCall();
        final boolean hasActiveCall = callManager.hasActiveCall();
        final boolean hasHoldingCall = callManager.hasHoldingCall();

        // The call card is refreshed only when at least one ringing, active or held call exists.
        if (!hasRingingCall && !hasActiveCall && !hasHoldingCall) {
            status = ResolveStatus.OUT_OF_SERVICE;
        } else {
            refreshCallCard();
            status = ResolveStatus.SUCCESS;
        }

        app.updateWakeState();

        if (app.hasPendingPurchase()) {
            CallUtils.processPendingPurchase();
            app.clearPendingPurchase();
        }

        // Audio routing is enabled only while the app's proximity feature is off.
        audioRouter.setEnabled(!app.proximityEnabled);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;

        app.setSuppressProximity(false);

        dialpadController.onPause();

        // A pending cleanup message means a call has just ended. If nothing is ringing, the screen
        // is hidden now instead of waiting for the delay.
        if (handler.hasMessages(MSG_DELAYED_CLEANUP)
            && callManager.getPhoneState() != PhoneState.RINGING) {
            endCallSession(false);
        }

        app.updateWakeState();
        setDisplayFlag(false);
    }

    @Override
    protected void onDestroy() {
        Log.i(LOG_TAG, "onDestroy()...  this = " + this);
        super.onDestroy();
        destroyed = true;

        // Both the app and the touch UI drop their reference to this screen before the handler is
        // unregistered.
        app.setInCallScreenInstance(null);
        if (inCallTouchUi != null) {
            inCallTouchUi.setInCallScreenInstance(null);
        }
        dialpadController.release();
        // After this, only isDialpadVisible checks the controller for null.
        dialpadController = null;

        callManager.unregisterForCallEvents(handler);
        callManager.unregisterForStateChanges(handler);
        listening = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Case order does not change matching. A volume key with no ringing call falls through
        // into default, which is placed right after it. For example, VOLUME_UP while ringing only
        // turns off an active proximity sensor and is consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CALL:
                handleCallKey();
                break;

            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (callManager.getPhoneState() == PhoneState.RINGING) {
                    Log.w(LOG_TAG, "VOLUME key: incoming call is ringing!"
                          + " (PhoneWindowManager should have handled this key.)");
                    ProximitySensorManager sensorManager = ValnorelApp.getAppInstance().proximitySensorManager;
                    if (sensorManager.isActive()) {
                        sensorManager.deactivate();
                    }
                    break;
                }
                // Not ringing: handled like any other key.

            default:
                // Let the dialpad consume the key during an interactive call.
                if (event.getRepeatCount() != 0 || !isCallInteractive()
                        || !dialpadController.onDialerKeyDown(event)) {
                    handled = super.onKeyDown(keyCode, event);
                }
                break;

            case KeyEvent.KEYCODE_CAMERA:
                break;

            case KeyEvent.KEYCODE_MUTE:
                toggleMute();
                break;
        }

        return handled;
    }

    /**
     * Reads the current mute state and writes its opposite, so two calls in a row restore the
     * original state.
     */
    private static void toggleMute() {
        final boolean newMuteState = !CallUtils.isMuted();
        CallUtils.setMute(newMuteState);
    }

    private void showErrorDialog(int msgId) {
        CharSequence msg = getResources().getText(msgId);

        OkClickListener ok = new OkClickListener(this);
        CancelClickListener cancel = new CancelClickListener(this);
        // Kept in errorDialog so dismissErrorAndEnd can close it; both listeners receive this
        // screen.
        errorDialog = (new AlertDialog.Builder(this))
                .setMessage(msg)
                .setPositiveButton(R.string.ok, ok)
                .setOnCancelListener(cancel)
                .create();

        errorDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        errorDialog.show();
    }

    /**
     * Skipped while the screen is not resumed, so state changes in the background are picked up by
     * the refresh in onResume.
     */
    private void refreshCallCard() {
        if (resumed) {
            callCard.updateState(callManager);
            updateTouchUi();
            audioRouter.setHoldActive(app.holdActive);
        }
    }

    public final void updateScreen() {
        updateTouchUi();
        refreshDialerVisibility();
    }

    public final void refreshInCallDisplay() {
        updateTouchUi();
        refreshDialerVisibility();
    }

    /**
     * Interactive means the foreground call is ACTIVE or ALERTING and nothing is ringing. For
     * example, an active call plus a ringing one gives false, so keypad keys are not sent to the
     * dialpad.
     */
    private boolean isCallInteractive() {
        final boolean hasRingingCall = callManager.hasRingingCall();
        CallStage callState = callManager.getActiveCallState();
        if ((callState == CallStage.ACTIVE ||
             callState == CallStage.ALERTING) &&
             !hasRingingCall) {
            return true;
        } else {
            return false;
        }
    }

    protected final boolean isNormalScreen() {
        return (screenState == ScreenState.NORMAL);
    }


    protected final void updateCallCard(int call_card_state, int extra_call_card_state) {
        if (callCard != null) {
            callCard.setCallCardState(call_card_state, extra_call_card_state);
            callCard.updateState(callManager);
        }
    }

    protected final void handleOnscreenButton(int id) {
        switch (id) {
            case R.id.answerButton:
                answerIncomingCall();
                break;

            case R.id.rejectButton:
                rejectIncomingCall();
                break;

            // If ending fails with an AudioException, the active call is hung up directly through
            // its owner; a CallStateException is only logged.
            case R.id.endButton:
                try {
                    CallTerminator.endCall(app.callManager);
                } catch (AudioException e) {
                    Log.w(LOG_TAG, e);
                    Call call = callManager.getActiveCall();
                    call.getOwner().hangUpCall(call);
                } catch (CallStateException e) {
                    Log.w(LOG_TAG, e);
                }
                break;

            case R.id.speakerButton:
                CallUtils.setSpeakerOn(this, !(CallUtils.isSpeakerOn(this)));
                break;

            case R.id.muteButton:
                toggleMute();
                break;

            case R.id.holdButton:
                // Presses while a hold task is still running are ignored.
                if (!holdInProgress) {
                    holdTask = new HoldTask(this, (byte) 0);
                    holdTask.start();
                }
                break;

            case R.id.dialpadButton:
                if (dialpadController.isVisible()) {
                    dialpadController.closeDialer(true);
                } else {
                    dialpadController.openDialer(true);
                }
                break;

            case R.id.recordButton:
                CallUtils.setRecording(!CallUtils.isRecording());
                break;

            case R.id.addCallButton:
                final boolean hasActiveCall = callManager.hasActiveCall();
                final boolean hasHoldingCall = callManager.hasHoldingCall();
                // With an active and a held call already present, another call is refused.
                // Otherwise the app is marked as having an active call and the dialer tab is
                // opened in add-call mode.
                if (hasActiveCall && hasHoldingCall) {
                    CallUtils.notifyCallLimitReached();
                } else {
                    ValnorelApp.getAppInstance().setCallActive(true);
                    Intent addCall = new Intent("com.videofon.android.app.action.DIALER_TAB");
                    addCall.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    addCall.putExtra("com.valnorel.android.ui.extra.EXTRA_ADD_CALL_MODE", true);
                    startActivity(addCall);
                }
                break;

            default:
                Log.w(LOG_TAG, "handleOnscreenButtonClick: unexpected ID " + id);
                break;
        }

        // Refresh the touch UI so the button states match the new call state.
        updateTouchUi();
    }

    public final boolean isCallInteractiveNow() {
        return isCallInteractive();
    }

    /**
     * The menu state is refreshed on every call before it is returned.
     */
    public final InCallMenuUpdater getInCallMenu() {
        inCallMenuUpdater.update();
        return inCallMenuUpdater;
    }

    /**
     * A ringing phone forces the dialpad closed and cleared. The panel is hidden while the dialpad
     * shows, and made visible again only in NORMAL or CALL_ENDED; in UNDEFINED its visibility is
     * left unchanged.
     */
    private void refreshDialerVisibility() {
        if (callManager.getPhoneState() == PhoneState.RINGING) {
            dialpadController.closeDialer(false);
            dialpadController.clearDigits();
        }

        if (dtmfDialerView != null) {
            dtmfDialerView.refreshLayout();
        }

        if (isDialpadVisible()) {
            inCallPanel.setVisibility(View.GONE);
        } else if ((screenState == ScreenState.NORMAL) || (screenState == ScreenState.CALL_ENDED)) {
            inCallPanel.setVisibility(View.VISIBLE);
        }
    }

    public final boolean isDialpadVisible() {
        return dialpadController != null && dialpadController.isVisible();
    }

    private void updateTouchUi() {
        if (inCallTouchUi != null) {
            inCallTouchUi.updateState(callManager);
        }
    }

    /**
     * Static entry point for call events, given the screen explicitly. callsIdle is captured
     * before any calls are cleared, and the event result is assumed to be a CallEventResult.
     */
    public static void handleCallEvent(InCallScreen screen, CallEvent event) {
        CallEventResult result = (CallEventResult) event.result;
        DisconnectCause cause = result.getDisconnectCause();
        boolean callsIdle = !screen.isCallInProgress();
        screen.dialpadController.clearDigits();

        Call call = result.getCall();

        if (call != null) {
            List<CallConnection> calls = call.getConnections();
            // Only multi-connection calls are checked: for each ACTIVE connection, the wake state
            // is updated and disconnected calls are cleared.
            if (calls != null && calls.size() > 1) {
                for (CallConnection connection : calls) {
                    if (connection.getState() == CallStage.ACTIVE) {
                        screen.app.updateWakeState();
                        screen.callManager.clearDisconnectedCalls();

                    }
                }
            }
        }

        screen.lastDisconnectCause = cause;

        // A missed, rejected or out-of-service end with no call left returns straight to the
        // previous app. Every other event refreshes the screen and schedules cleanup.
        if ((cause == DisconnectCause.INCOMING_MISSED ||
             cause == DisconnectCause.INCOMING_REJECTED || cause == DisconnectCause.OUT_OF_SERVICE)
            && callsIdle) {
            screen.returnToPreviousApp();
        } else {
            screen.refreshCallCard();

            if (callsIdle) {
                if (screen.callManager.hasDisconnectedForegroundCall()
                        || screen.callManager.hasDisconnectedBackgroundCall()) {
                    screen.setScreenState(ScreenState.CALL_ENDED);
                }
            }

            // A locally ended call is cleaned up after 400 ms and any other cause after 2000 ms.
            // The message is removed first, so only one is pending and each event restarts the
            // delay.
            int delayMillis = (cause == DisconnectCause.LOCAL) ? 400 : 2000;

            screen.handler.removeMessages(MSG_DELAYED_CLEANUP);
            screen.handler.sendEmptyMessageDelayed(MSG_DELAYED_CLEANUP, delayMillis);

            // An error dialog appears only when errorCode is positive and the cause is
            // ERROR_UNSPECIFIED.
            if (result.errorCode > 0) {
                if (cause == DisconnectCause.ERROR_UNSPECIFIED) {
                    new ErrorDialog(screen, result);
                }
            }
        }

        // Reached on every path, so any call event clears the app's call-active mark.
        screen.app.setCallActive(false);
    }

    /**
     * These static accessors expose private fields to collaborators that receive the screen as an
     * argument.
     */
    public static boolean isDestroyed(InCallScreen screen) {
        return screen.destroyed;
    }

    public static boolean isResumedOf(InCallScreen screen) {
        return screen.resumed;
    }

    /**
     * Works only while resumed, and assumes the active call is non-null. The last connection is
     * hung up only when the call is DISCONNECTING and that connection's status is LOCAL.
     */
    public static void hangUpIfDisconnecting(InCallScreen screen) {
        if (screen.resumed) {
            screen.refreshCallCard();
            ValnorelApp.getAppInstance().updateWakeState();
            Call call = screen.callManager.getActiveCall();
            if (call.hasConnections()) {
                CallConnection connection = call.getConnection(call.getLastConnectionIndex());
                if (call.getState() == CallStage.DISCONNECTING
                        && connection.getStatus() == DisconnectCause.LOCAL) {
                    call.getOwner().hangUpConnection(connection);
                }
            }
        }
    }

    public static void finishCallFlow(InCallScreen screen) {
        screen.returnToPreviousApp();
    }

    public static ValnorelApp getApp(InCallScreen screen) {
        return screen.app;
    }

    public static Handler getHandler(InCallScreen screen) {
        return screen.handler;
    }

    public static DialpadController getDialpadController(InCallScreen screen) {
        return screen.dialpadController;
    }

    /**
     * Always returns true after setting the flag.
     */
    public static boolean markHoldInProgress(InCallScreen screen) {
        screen.holdInProgress = true;

        return true;
    }

    /**
     * Hold is toggled only when exactly one of an active or held call exists. With both or
     * neither, nothing is toggled, but the layout runnable is still posted and the hold flag is
     * cleared so the next press is accepted.
     */
    public static void refreshAfterHold(InCallScreen screen) {
        boolean hasActiveCall = screen.callManager.hasActiveCall();
        boolean hasHoldingCall = screen.callManager.hasHoldingCall();
        if (hasActiveCall && !hasHoldingCall) {
            CallUtils.toggleHold(screen.callManager.getActiveCall());
        } else if (!hasActiveCall && hasHoldingCall) {
            CallUtils.toggleHold(screen.callManager.getHoldingCall());
        }

        screen.handler.post(new PostLayoutRunnable(screen));

        screen.holdInProgress = false;
    }

    /**
     * The dialog is dismissed and forgotten first; then the activity is really finished, not just
     * hidden.
     */
    public static void dismissErrorAndEnd(InCallScreen screen) {
        if (screen.errorDialog != null) {
            screen.errorDialog.dismiss();
            screen.errorDialog = null;
        }

        screen.endCallSession(true);
    }
}
