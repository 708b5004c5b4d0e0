/*
 * Static call actions for the screens, each passing straight to VoipContext, CallManager, a Phone
 * or the AudioManager. The dial, answer, hold, transfer and hangup helpers throw AudioException,
 * while placeCall turns a failure into a result code. Mute and speaker changes are followed by
 * CallManager.onAudioChanged, so listeners see the new audio state. init stores the application
 * context, and exitApp takes down accounts, engine and polling service in that order.
 */
package valnorel;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.PollEventsService;
import com.valnorel.android.phone.ValnorelApp;

import java.util.ArrayList;

/**
 * Call helpers of the screens, as the platform's PhoneUtils: dialling, answering, hold, mute,
 * speaker, recording, and the log helpers.
 */
public final class CallUtils {
    private static final String LOG_TAG = "CallUtils";
    /**
     * Whether the telephony features (receivers, Bluetooth, connectivity) are switched on.
     */
    private static boolean enabled;
    private static Context context;

    private CallUtils() {
    }

    public static void init(MainActivity activity) {
        context = activity.getApplicationContext();
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logError(String tag, Throwable e) {
        // String.valueOf turns a null message into the text "null", so a line is always logged
        // along with the stack trace.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logException(String tag, Throwable e) {
        Log.w(tag, String.valueOf(e.getMessage()), e);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * A call can be made while the network is up; with checkNetwork false it always can.
     */
    public static boolean canDial(boolean checkNetwork) {
        ConnectivityMonitor connectivity = ValnorelApp.getAppInstance().connectivityMonitor;
        // With no connectivity monitor, the network check is skipped and dialling is allowed.
        return !checkNetwork || connectivity == null || connectivity.isConnected();
    }

    /**
     * Dials a SIP id from the given account's phone.
     */
    public static void dial(Phone account, String number) throws AudioException {
        if (account == null) {
            // The number goes into the message, so the log shows which call had no account.
            throw new AudioException("No account to call " + number + " from");
        }
        account.dial(number);
    }

    /**
     * Returns 0 when the call was placed and 1 when it failed.
     */
    public static int placeCall(Phone phone, String number) throws AudioException {
        try {
            dial(phone, number);
            return 0;
        } catch (AudioException e) {
            // Logged only as a warning; the caller learns of the failure from the return value.
            logException(LOG_TAG, e);
            return 1;
        }
    }

    /**
     * Hands the foreground call over to another number; the line reads TRANSFERRING until the
     * engine reports the outcome.
     */
    public static void transferCall(String number) throws AudioException {
        Call call = CallManager.getInstance().getActiveCall();
        // A call id of -1 means there is no active call to hand over.
        if (call.getCallId() == -1) {
            throw new AudioException("No call to transfer");
        }
        // The stage is set before the engine is asked, so the line already reads TRANSFERRING when
        // the request goes out.
        call.getCallLine().stage = CallStage.TRANSFERRING;
        VoipContext.getInstance().transferCall(call.getCallId(), number);
    }

    /**
     * Accepts the incoming call (200 OK); onCallAccepted then makes it ACTIVE.
     */
    public static void answer(Call call) throws AudioException {
        VoipContext.getInstance().acceptCall(call.getCallId());
    }

    /**
     * Another name for answer.
     */
    public static void answerCall(Call call) throws AudioException {
        answer(call);
    }

    /**
     * Hangs up the active call, then answers the ringing one.
     */
    public static void answerAndEndActive(CallManager calls, Call ringing) throws AudioException {
        Call active = calls.getActiveCall();
        // Only a live active call is hung up, so answering works whether or not a call is up.
        if (active.stage.isAlive()) {
            active.getPhone().hangup(active);
        }
        answer(ringing);
    }

    public static void hangupRingingCall(Call ringing) throws AudioException {
        ringing.getPhone().hangup(ringing);
    }

    /**
     * Stops the ringtone of the ringing call's phone.
     */
    public static void silenceRinger(Call ringing) throws AudioException {
        Phone phone = ringing.getPhone();
        // Only a SipPhone has a ringer to stop here; other phones are left untouched.
        if (phone instanceof SipPhone) {
            ((SipPhone) phone).stopRinging();
        }
    }

    /**
     * Puts an active call on hold and takes a held one off hold.
     */
    public static void toggleHold(Call call) throws AudioException {
        // true asks for hold: an ACTIVE call gives true and is held, and a HOLDING call gives
        // false and is resumed.
        VoipContext.getInstance().holdCall(call.getCallId(), call.stage != CallStage.HOLDING);
    }

    public static boolean isMuted() {
        return VoipContext.getInstance().isMuted();
    }

    public static void setMuted(boolean muted) {
        VoipContext.getInstance().setMute(muted);
        // CallManager is told after the engine, so its listeners read the new mute state.
        CallManager.getInstance().onAudioChanged();
    }

    /**
     * Another name for setMuted.
     */
    public static void setMute(boolean muted) {
        setMuted(muted);
    }

    public static boolean isSpeakerOn(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn();
    }

    public static void setSpeakerOn(Context context, boolean on) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(on);
        // As with mute, listeners are told only after the speaker state has changed.
        CallManager.getInstance().onAudioChanged();
    }

    public static boolean isRecording() {
        return VoipContext.getInstance().isRecordingActive();
    }

    /**
     * Starts or stops recording the active call.
     */
    public static void setRecording(boolean recording) {
        VoipContext voipContext = VoipContext.getInstance();
        // The flag is stored before starting or stopping, so it matches the request in both
        // branches.
        voipContext.setRecordingEnabled(recording);
        if (recording) {
            voipContext.startRecording();
        } else {
            voipContext.stopActiveRecording();
        }
    }

    /**
     * The screen stays on while the line has a call up.
     */
    public static boolean keepsScreenOn(AccountLine line) {
        // Any other state, such as IDLE, lets the screen turn off.
        return line.getState() == PhoneState.OFFHOOK;
    }

    /**
     * A call went off-hook: audio is routed for voice communication.
     */
    public static void onOffhook(ValnorelApp app) {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    public static boolean isValidNumber(String number) {
        // Null or empty gives false before PhoneNumberUtils is asked; a string with letters fails
        // its check.
        return !TextUtils.isEmpty(number) && PhoneNumberUtils.isGlobalPhoneNumber(number);
    }

    public static Intent createMainIntent() {
        Intent intent = new Intent(ValnorelApp.getAppInstance(), MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity, and NEW_TASK lets the
        // application context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Back to the main screen once the in-call screen is done.
     */
    public static Intent createReturnIntent() {
        return createMainIntent();
    }

    public static void notifyCallLimitReached() {
        Toast.makeText(ValnorelApp.getAppInstance(), "Only one active and one held call are possible", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the G729 purchase that waited for the call to end.
     */
    public static void processPendingPurchase() {
        CodecRequest request = new CodecRequest();
        // The current time in milliseconds serves as the request id, so requests made in different
        // milliseconds get different ids.
        request.requestId = Long.toString(System.currentTimeMillis());
        request.codecNames = new ArrayList<String>();
        request.codecNames.add(PurchaseManager.G729_CODEC);
        ValnorelApp.getAppInstance().purchaseManager.sendRequest(request);
    }

    /**
     * Exit: every account is unregistered, the engine and its service are stopped and the main
     * screen closes.
     */
    public static void exitApp() {
        ValnorelApp app = ValnorelApp.getAppInstance();
        // Accounts are deactivated first, while the engine they use is still running.
        CallManager.getInstance().deactivateAll();
        VoipContext.getInstance().stop();
        app.stopService(new Intent(app, PollEventsService.class));
        app.setExitRequested(true);
        // The exit flag is already set when the current screen finishes; with no screen open, only
        // the flag remains.
        if (app.currentActivity != null) {
            app.currentActivity.finish();
        }
    }
}
