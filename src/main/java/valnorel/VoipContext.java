/*
 * Receives the SIP engine's callbacks as one process-wide object and turns them into changes on
 * the phones, call lines and accounts held by the call manager. Registration callbacks start,
 * retry or stop a line's session and update its AccountInfo. Call callbacks move Call objects
 * between stages on a phone's foreground or ringing line and start or stop recording. onCallCreate
 * caches the phone and call id that findPhone reuses for later callbacks about the same call.
 * Message callbacks broadcast received text and fire the delivery intents that sendMessage stored.
 * Engine settings come from preferences, device checks and VoipConfig.
 */
package valnorel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.videofon.android.app.R;
import com.valnorel.android.msg.transaction.SipMessage;
import com.valnorel.android.phone.ValnorelApp;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Voip context handles voip callbacks.
 *
 * @see VoipConfig
 */
public class VoipContext extends VoipEngine {
    private static final String LOG_TAG = "VoipContext";
    /**
     * Result code reported when a message could not be sent.
     */
    private static final int RESULT_ERROR = 2;
    /**
     * Minimum amount of free space to start a new recording.
     */
    private static final int MIN_FREE_SPACE_BYTES = 1024 * 20;
    private static final String MIME_TYPE_TEXT_PLAIN = "text/plain";
    private static final boolean DBG = false;
    private static final boolean ENABLE_TRACE = false;

    /**
     * Created eagerly; the constructor reads the application instance, so that instance must exist
     * when this class is first initialized.
     */
    private static final VoipContext INSTANCE = new VoipContext();
    /**
     * Phone found by onCallCreate for the most recent call. It is null when that user had no line,
     * and findPhone then returns null for that call id.
     */
    private Phone currentPhone;
    /**
     * Package-private, and built once in the constructor from the system power service.
     */
    WakeLockHolder wakeLock;
    /**
     * The application context, so the system services fetched from it are not tied to any
     * activity.
     */
    private Context context;
    /**
     * Shared by every line: onUserRegistered and onUserRegistrationRetrying attach this same
     * instance to each SipPhone.
     */
    private AudioListener audioListener;
    /**
     * Read by initCodecs for the ordered codec entries.
     */
    private final VoipConfig voipConfig;
    /**
     * Header maps from onUserHeaders, keyed by the userId argument of that callback.
     */
    private Map<Integer, Map<String,String[]>> headersByUserId;
    /**
     * Header maps from onAccountHeaders, keyed by the user id of the account whose phone was found
     * for the callback's userId.
     */
    private Map<Integer, Map<String,String[]>> headersByAccount;
    /**
     * Maps the numeric message name from sendText to its delivery intent until a sent or failed
     * callback consumes it.
     */
    private Map<Integer, PendingIntent> pendingIntents = new HashMap<Integer, PendingIntent>();
    /**
     * Constructed with this object. It owns the recording-enabled flag that onCallAccepted and
     * onCallEarlyMedia check and the active-recording state that endCall checks.
     */
    private CallRecorder recorder;

    /**
     * Changed only through setUsername. The recording paths pass each account's own username
     * instead of this field.
     */
    String username;

    /**
     * One ErrorInfo instance reused for every registration failure.
     */
    private ErrorInfo lastError = new ErrorInfo();

    /**
     * Set by the first onExternalAudioRequested so that only one ExternalAudio is ever created.
     */
    protected boolean externalAudioRequested = false;

    /**
     * Field initializers run before the constructor body, so this is already built when the
     * constructor hands it to the AudioListener.
     */
    private AudioFocusMuter audioFocusMuter = new AudioFocusMuter(this);

    /**
     * Holds the same VoipConfig singleton as voipConfig.
     */
    VoipConfig settings = VoipConfig.getInstance();

    /**
     * When true, onCallCreate and onCallCreated append the account name to a new call event log.
     */
    private boolean verbose = false;

    /**
     * -1 means no call has been created yet, so findPhone falls back to searching.
     */
    private int currentCallId = -1;

    /**
     * Every id ever returned by nextUniqueId; it is what keeps the port values distinct.
     */
    private Set<Integer> usedIds = new HashSet<Integer>();

    /**
     * Runs once during class initialization through INSTANCE. context must be assigned before the
     * wake lock holder and AudioListener are built, because both use it. The recorder is created
     * last and receives this object before construction has finished.
     */
    private VoipContext() {
        calls = CallManager.getInstance();
        voipConfig = VoipConfig.getInstance();
        this.context = ValnorelApp.getAppInstance().getApplicationContext();
        this.wakeLock = new WakeLockHolder((PowerManager) context.getSystemService(Context.POWER_SERVICE));
        audioListener = new AudioListener(context, audioFocusMuter);
        recorder = new CallRecorder(this);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * Audio frames handed up by the engine are dropped, because the body is empty.
     */
    @Override
    public void onAudioFrame(short[] data) {

    }

    /**
     * Returns shared {@link VoipContext} instance.
     */
    public static VoipContext getInstance() {
        // The lock is held only while a final field is returned. The instance was built during
        // class initialization, before any caller could reach this.
        synchronized (INSTANCE) {
            return INSTANCE;
        }
    }

    @Override
    public void setAudioDefaults() {
        DebugLog.d(LOG_TAG, " - initDefaultConfiguration");
        // The base defaults are applied first, then overridden. Echo cancellation, gain control
        // and noise suppression default to on when their preference is unset, and silence
        // suppression is always on.
        super.setAudioDefaults();
        SharedPreferences prefs = ValnorelApp.getAppInstance().getPreferences();
        Context context = ValnorelApp.getAppInstance().getApplicationContext();
        // The engine's sample rate and channel count come from ExternalAudio, not from a
        // preference.
        final int sampleRate = ExternalAudio.getSampleRate();
        final int channelCount = ExternalAudio.getChannels();
        setAudioParams(sampleRate, channelCount);
        // Each preference key is the text of a string resource, so the stored preference must use
        // that same text to be found.
        final String echoCancellationKey = context.getText(R.string.pref_key_echo_cancellation).toString();
        setEchoCancellation(prefs.getBoolean(echoCancellationKey, true));
        final String agcKey = context.getText(R.string.pref_key_automatic_gain_control).toString();
        setAutomaticGainControl(prefs.getBoolean(agcKey, true));
        final String noiseSuppressionKey = context.getText(R.string.pref_key_noise_suppression).toString();
        setNoiseSuppression(prefs.getBoolean(noiseSuppressionKey, true));
        setSilenceSuppression(true);

    }

    @Override
    public void initCodecs() {
        DebugLog.d(LOG_TAG, " - initCodecs");

        // The stored list itself is read, not a copy. Each entry is cast to CodecEntry, so a
        // ConfigEntry of any other type throws ClassCastException.
        final List<ConfigEntry> codecs = this.voipConfig.getCodecs();
        // Only codecs both enabled and selected are added, in list order. The telephone-event
        // codec is always appended last.
        for (int i = 0, length = codecs.size(); i < length; i++) {
            final CodecEntry codec = (CodecEntry) codecs.get(i);
            if (codec.enabled && codec.selected) {
                // For example, entries A (enabled, selected), B (enabled, not selected) and C
                // (enabled, selected) add A, then C, then the telephone-event codec.
                addCodec(Codec.fromId(codec.codecId));
            }
        }

        addCodec(Codec.CODEC_TEL_EVENT);
    }

    @Override
    public void onUserRegistered(int userId, String to, int expire, int retrySeconds) {
        DebugLog.i(LOG_TAG, " - onUserRegistered : userId=%d", userId);
        // A registration for a user that no longer has a line is undone by unregistering, rather
        // than starting a session.
        if (calls.hasLine(userId)) {
            // The account and the line are looked up by the same userId. The line must be a
            // SipPhone for the session and listener calls below.
            final AccountInfo info = calls.getAccount(userId);
            final SipPhone line = (SipPhone) calls.getLine(userId);
            // The shared audio listener is attached before the session is started.
            line.setAudioListener(audioListener);
            try {
                line.startSession();
            } catch (SessionException e) {
                CallUtils.logError(LOG_TAG, e);
            }
            // The status is set to READY after startSession whether or not it threw; a
            // SessionException is only logged.
            info.setRegistrationStatus(RegistrationState.READY);
            info.clearError();
            // notifyListener runs only after the status and the cleared error are both set, so a
            // listener reads READY with no error.
            info.notifyListener();
        } else {
            try {
                // A DtmfException from unregistering is swallowed without logging, unlike the
                // session error above, which is logged.
                unregisterUser(userId);
            } catch (DtmfException e) {
                // ignored
            }
        }
    }

    @Override
    public void onUserUnregistered(int userId) {
        DebugLog.i(LOG_TAG, " - onUserUnregistered : userId=%d", userId);
        try {
            final SipPhone line = (SipPhone) calls.getLine(userId);
            if (line != null) {
                line.stopSession();
            }

            // removeUser runs whether or not a line was found. A DtmfException on this path is
            // logged only as a warning.
            removeUser(userId);
        } catch (DtmfException e) {
            DebugLog.w(LOG_TAG, "Failed to remove user");
        }
    }

    @Override
    public void onUserRegistrationFailure(int userId, int status, int errorCode) {
        DebugLog.i(LOG_TAG, " - onUserRegistrationFailure userId=%d", userId);
        final AccountInfo info = calls.getAccount(userId);
        try {
            if (info != null) {
                // The status is written only when it is not already FAILED. The session is stopped
                // before the error is recorded and listeners are told.
                if (info.getRegistrationStatus() != RegistrationState.FAILED) {
                    info.setRegistrationStatus(RegistrationState.FAILED);
                }
                ((SipPhone)calls.getLine(userId)).stopSession();
                // getError turns the stack's numeric code into a SipError. Its message and code
                // are then copied into the shared lastError.
                final SipError error = getError(errorCode);

                lastError.setMessage(error.getMessage());
                lastError.setCode(error.code);

                // Every failing account receives this same lastError object, whose message and
                // code were just overwritten.
                info.setError(lastError);
                info.notifyListener();
            }

            // The user is removed even when no AccountInfo was found for it.
            removeUser(userId);
        } catch (DtmfException e) {
            CallUtils.logError(LOG_TAG, e);
        }
    }

    @Override
    public void onUserRegistrationRetrying(int userId, int expire, int retrySeconds) {
        DebugLog.i(LOG_TAG, " - onUserRegistrationRetrying : retrySeconds=%d", retrySeconds);
        // Nothing happens when no AccountInfo exists for userId.
        final AccountInfo info = calls.getAccount(userId);
        if (info != null) {
            final SipPhone line = (SipPhone) calls.getLine(userId);
            // The shared audio listener is attached again before the retry is scheduled, as in
            // onUserRegistered.
            line.setAudioListener(audioListener);
            // The retry is scheduled 2 seconds after the stack's retry interval; for example
            // retrySeconds 30 gives 32.
            final int refreshSeconds = retrySeconds + 2;
            try {
                line.scheduleRetry(refreshSeconds);
            } catch (SessionException e) {
                CallUtils.logError(LOG_TAG, e);
            }
        }
    }

    @Override
    public void onMessagesWaiting(int userId, int active, int unread, int activeUrgent,
                                  int unreadUrgent, int urgent, String summary) {
        // Message-waiting counts and the summary are only logged. No account state changes.
        DebugLog.d(LOG_TAG, " - onMessagesWaiting");

    }

    @Override
    public void onCallCreate(int userId, int callId, String contact) {
        DebugLog.i(LOG_TAG, " - onCallCreate : callId=%d; userId=%d", callId, userId);

        // A new CallEventLog is built for each callback. The account name goes into it only in
        // verbose mode, and only when a phone was found.
        CallEventLog log = new CallEventLog();
        currentPhone = calls.getLine(userId);
        // Cached together with currentPhone so that findPhone can answer later callbacks for this
        // call id without a search. The next onCallCreate overwrites both.
        currentCallId = callId;

        DebugLog.i(LOG_TAG, "Phone by callId : %s", currentPhone);

        if(isVerbose() && currentPhone != null) {
            log.append(currentPhone.getAccountInfo().getName());
        }
        if (currentPhone != null){
            CallLine foregroundLine = currentPhone.getForegroundLine();
            // A call id that is not on the foreground line, or has no Call result there, leaves
            // every stage as it is.
            if (foregroundLine.containsCallId(callId)){
                Call result = (Call) foregroundLine.getCallResult(callId);
                if (result != null){
                    result.setState(CallStage.DIALING, foregroundLine);
                }
            }
        }
    }

    @Override
    public void onCallCreated(int userId, int callId, String to,
                              String from, String call, String contact, int notify) {
        DebugLog.i(LOG_TAG, " - onCallCreated : userId=%d callId=%d", userId, callId);

        final CallInfo callInfo = new CallInfo();
        callInfo.setFrom(to);
        callInfo.setTo(from);
        callInfo.setContact(contact);

        try {
            final Phone phone = calls.getLine(userId);

            if (phone == null) {
                // An incoming call for a user with no line is rejected at once, before any Call
                // object is built.
                rejectCall(callId);
            } else {
                CallEventLog log = new CallEventLog();
                if(isVerbose()) {
                    log.append(phone.getAccountInfo().getName());
                }

                final CallLine ringingLine = phone.getRingingLine();
                // The ringing line's handler is cast to CallHandler and given to the new Call,
                // then started.
                final CallHandler handler = (CallHandler) ringingLine.getHandler();

                // An incoming call is taken only when the manager can accept one and there is
                // neither an active nor a waiting call. Every other case rejects the call id.
                if (!calls.canAcceptIncoming()) {
                    DebugLog.d(LOG_TAG, "Reject second incoming call.");
                    rejectCall(callId);
                } else if (!calls.hasActiveCall() && !calls.hasWaitingCall()) {
                    // The call is answered before the Call object is built, its handler started
                    // and the call attached to the phone.
                    answerCall(callId);

                    // This branch runs only when no VoIP call is active, so a WAITING stage here
                    // can only come from a ringing or off-hook cellular call.
                    final CallStage incomingStage = getIncomingCallState();
                    ringingLine.setInitialStage(incomingStage);

                    Call incomingCall = new Call(callInfo, handler, ringingLine);
                    incomingCall.setCallId(callId);
                    handler.start();

                    phone.attachCall(incomingCall);
                    phone.refresh();
                } else if (calls.getActiveCall().getLine() != phone) {
                    rejectCall(callId);
                } else {
                    rejectCall(callId);
                }
            }
        } catch (DtmfException e) {
            // ignored
        }
    }

    /**
     * WAITING when the cellular phone is ringing or off-hook, or another VoIP call is active;
     * otherwise INCOMING.
     */
    private CallStage getIncomingCallState() {
        final TelephonyManager telMngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final int state = telMngr.getCallState();

        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK){
            return CallStage.WAITING;
        } else if (calls.hasActiveCall()){
            return CallStage.WAITING;
        }
        return CallStage.INCOMING;
    }

    @Override
    public void onCallAccepted(int callId, Codec codec, CallDirection direction) {
        DebugLog.i(LOG_TAG, " - onCallAccepted : callId = %d", callId);

        // Returns the cached phone when callId matches the call from the last onCallCreate.
        // Otherwise all lines are searched.
        final Phone line = findPhone(callId);

        // For an outgoing call, the call is looked up on the foreground line and marked ACTIVE
        // there.
        if (direction.equals(CallDirection.OUTGOING_CALL)){
            final CallLine foregroundLine = line.getForegroundLine();
            final Call result;

            // An outgoing call that is not on the foreground line is left unchanged, but recording
            // may still start below.
            if (foregroundLine.containsCallId(callId)){
                result = (Call) foregroundLine.getCallResult(callId);
                result.setState(CallStage.ACTIVE, foregroundLine);
                line.refresh();
            }
        } else if (direction.equals(CallDirection.INCOMMING_CALL)){
            final CallLine ringingLine = line.getRingingLine();
            final CallLine foregroundLine = line.getForegroundLine();
            final Call result;

            // Make the accepted incoming call the current call of the line.
            if (ringingLine.containsCallId(callId)){
                // The Call is taken from the ringing line, but its state is set against the
                // foreground line. That line then takes the call id and starts its own handler.
                result = (Call)ringingLine.getCallResult(callId);
                result.setState(CallStage.ACTIVE, foregroundLine);

                // After this, onCallRinging compares against this call id when it checks the
                // foreground line's current call.
                foregroundLine.setCallId(callId);
                final CallHandler handler = (CallHandler)foregroundLine.getHandler();
                handler.start();
                line.refresh();
            }
        }

        // Recording starts only after the state update, and only when recording is enabled.
        // startRecordingIfEnabled further requires free storage and mixing support.
        if (recorder.isRecordingEnabled()) {
            // Passes the account's username, not the username field of this class.
            startRecordingIfEnabled(callId, line.getAccountInfo().getUsername());
        }
    }

    @Override
    public void onCallEarlyMedia(int callId, Codec codec) {
        DebugLog.i(LOG_TAG, " - onCallEarlyMedia callId: %d", callId);

        final Phone line = findPhone(callId);
        final CallLine foregroundLine = line.getForegroundLine();
        final Call call;

        // Early media for a call that is not on the foreground line changes nothing, apart from
        // possibly starting a recording below.
        if (foregroundLine.containsCallId(callId)){
            call = (Call)foregroundLine.getCallResult(callId);
            call.setState(CallStage.ALERTING, foregroundLine);

            // Early media turns the local ringback off. onCallRinging turns it on again only when
            // the ringing call is the foreground line's current call.
            line.setRingbackEnabled(false);
            line.refresh();
        }

        // The same recording check as in onCallAccepted, so recording can begin at early media,
        // before the call is accepted.
        if (recorder.isRecordingEnabled()) {
            startRecordingIfEnabled(callId, line.getAccountInfo().getUsername());
        }
    }

    @Override
    public void onCallCodecNegotiated(int callId, Codec codec) {
        DebugLog.i(LOG_TAG, " - onCallCodecNegotiated callId: %d", callId);

    }

    @Override
    public void onCallRinging(int callId) {
        DebugLog.i(LOG_TAG, " - onCallRinging : callId: %d", callId);

        final Phone line = findPhone(callId);

        // Ringing for any call other than the foreground line's current one leaves the line as it
        // is.
        if (line.getForegroundLine().getCallId() == callId){
            line.setRingbackEnabled(true);
        }
    }

    @Override
    public void onCallRejected(int callId, int sipResponse) {
        DebugLog.d(LOG_TAG, " - onCallRejected");

        // A pending transfer is completed before the rejected call is ended. onCallFailure does
        // the same, but onCallHangup does not.
        completeTransferIfPending();
        try {
            // The SIP response code goes to endCall, which stops an active recording before the
            // base class ends the call.
            endCall(callId, sipResponse);
        } catch (DtmfException e) {
            CallUtils.logError(LOG_TAG, e);
        }
    }

    @Override
    public void onCallHold(int callId) {
        DebugLog.d(LOG_TAG, " - onCallHold");

        // findLine gives the Phone to refresh, while getCallById gives the CallLine that actually
        // holds the call, which may not be the foreground line.
        final Phone phone = calls.findLine(callId);
        // The call is found by id across all lines, not only the current one.
        final CallLine callLine = calls.getCallById(callId);
        final Call call = (Call) callLine.getCallResult(callId);
        call.setState(CallStage.HOLDING, callLine);
        phone.refresh();
    }

    @Override
    public void onCallUnhold(int callId) {
        DebugLog.d(LOG_TAG, " - onCallUnhold");

        // Mirrors onCallHold and returns the call to ACTIVE on the line that holds it.
        final Phone phone = calls.findLine(callId);
        final CallLine callLine = calls.getCallById(callId);
        final Call call = (Call) callLine.getCallResult(callId);
        call.setState(CallStage.ACTIVE, callLine);
        phone.refresh();
    }

    @Override
    public void onCallHangup(int callId, int type) {
        DebugLog.i(LOG_TAG, " - onCallHangup: callId=%d", callId);

        try {
            // The hangup type is passed where endCall takes a SIP response code.
            endCall(callId, type);
        } catch (DtmfException e) {
            CallUtils.logError(LOG_TAG, e);
        }
    }

    @Override
    public void onCallTransferStarted(int callId, String to, String from, String call) {
        DebugLog.i(LOG_TAG, " - onCallTransferStarted callId: %d", callId);

    }

    @Override
    public void onCallTransferSucceeded(int callId) {
        DebugLog.i(LOG_TAG, " - onCallTransferSucceeded callId: %d", callId);
    }

    @Override
    public void onCallTransferFailure(int callId, int type) {
        DebugLog.d(LOG_TAG, " - onCallTransferFailure");
    }

    @Override
    public void onCallRecvDTMF(int callId, DtmfEvent event) {
        DebugLog.d(LOG_TAG, " - onCallRecvDTMF");
    }

    @Override
    public void onCallDTMFResult(int callId, int type) {
        DebugLog.i(LOG_TAG, " - onCallDTMFResult : result=%d", type);

        // The queued DTMF of the account that owns this call is flushed whatever the result type.
        // A DtmfException is logged at info level and is not passed on.
        final Phone line = calls.findLine(callId);
        final AccountInfo info = line.getAccountInfo();
        try {
            info.getDtmfSender().flush();
        } catch (DtmfException e) {
            DebugLog.i(LOG_TAG, "Failed to send DTMF", e);
        }
    }

    @Override
    public void onCallCodecChanged(int callId, Codec codec) {
        DebugLog.d(LOG_TAG, " - onCallCodecChanged");
    }

    @Override
    public void onCallFailure(int callId, int errorCode) {
        DebugLog.i(LOG_TAG, " - onCallFailure: callId=%d", callId);

        completeTransferIfPending();
        try {
            // errorCode is passed where endCall takes a SIP response code.
            endCall(callId, errorCode);
        } catch (DtmfException e) {
            CallUtils.logError(LOG_TAG, e);
        }
    }

    @Override
    public void onUnknownCall(int userId, String from, String to, String call, String contact) {
        DebugLog.d(LOG_TAG, " - onUnknownCall");
    }

    @Override
    public void onCallRecvURL(int callId, String url) {
        DebugLog.d(LOG_TAG, " - onCallRecvURL");
    }

    @Override
    public void onCallRecvText(int callId, String text) {
        DebugLog.d(LOG_TAG, " - onCallRecvText");
    }

    @Override
    public void onCallRedirected(int sipResponse, String from, String to, String call) {
        DebugLog.d(LOG_TAG, " - onCallRedirected");
    }

    @Override
    public void onCallReplace(int sourceId, int destinationId, int newCallId,
                              String from, String to, String call) {

        DebugLog.d(LOG_TAG, " - onCallReplace");
        // The destination line keeps its place but takes the new call id.
        final CallLine callLine = calls.getCallById(destinationId);
        callLine.setCallId(newCallId);
    }

    @Override
    public void onExternalAudioRequested() {
        DebugLog.d(LOG_TAG, " - onExternalAudioRequested");

        // Only the first request creates an ExternalAudio; later requests return at once. Nothing
        // here resets the flag.
        if (externalAudioRequested) {
            return;
        } else {
            externalAudioRequested = true;
        }

        // The ExternalAudio is created with this engine and is not stored in any field.
        new ExternalAudio(this);
    }

    @Override
    public void onStunPortReady(int userId, String interfaceName, int port) {
        DebugLog.i(LOG_TAG, " - onStunPortReady : userId=%d", userId);

        // Acts on the default line rather than a line looked up by userId, and only when that
        // line's registration state is not IDLE.
        final Phone line = calls.getDefaultLine();
        if (!line.getRegistrationState().equals(PhoneState.IDLE)) {
            final CallLine foreground = line.getForegroundLine();
            if (foreground != null) {
                CallHandler handler = (CallHandler) foreground.getHandler();
                try {
                    handler.setStunAddress(interfaceName);
                } catch (DtmfException e) {
                    CallUtils.logError(LOG_TAG, e);
                }
            }
        }
    }


    @Override
    protected void log(String msg) {
        // Engine log messages go through ThreadUtils under this class's tag.
        ThreadUtils.log(LOG_TAG, msg);
    }

    /**
     * Each call consumes a fresh id from nextUniqueId, so this never returns a value already given
     * out for the SIP, TLS or RTP port.
     */
    @Override
    protected int getSipPort() {
        return nextUniqueId();
    }

    @Override
    protected int getTlsPort() {
        return nextUniqueId();
    }

    @Override
    protected int getRtpPort() {
        return nextUniqueId();
    }

    @Override
    protected String getRtpSessionName() {
        // Both RTP names are read from the application's string resources each time they are asked
        // for.
        return context.getResources().getString(R.string.rtp_session_name);
    }

    @Override
    protected String getRtpUsername() {
        return context.getResources().getString(R.string.rtp_username);
    }

    @Override
    protected StunServer getStunServer() {
        // A new StunServer object is built on every request.
        return new StunServer("nat.example", 3478, 3478L);
    }

    /**
     * Creates a new service looper for background work.
     */
    static Looper createCallbackLooper() {
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists. Nothing here quits the thread.
        HandlerThread thread = new HandlerThread("VoipService.Executor");
        thread.start();
        return thread.getLooper();
    }

    @Override
    public void onDtmfRequested(int callId) {
        // The callId argument is not used. The DTMF queue flushed is the one of the active call's
        // account.
        final Phone phy = calls.getActiveCall().getLine();
        final AccountInfo info = phy.getAccountInfo();
        try {
            info.getDtmfSender().flush();
        } catch (DtmfException e) {
            DebugLog.i(LOG_TAG, "Failed to send DTMF", e);
        }
    }

    @Override
    public void onResultCode(ResultCode code, String featureId, String skuId, String packageName,
                             String signature, String orderId, String token) {
        // On success a codec request is sent, with the current time in milliseconds as a decimal
        // string for its id.
        if (code == ResultCode.SUCCESS){
            // Only SUCCESS sends anything. Exactly one codec name is requested, and the request
            // goes out through the application's purchase manager.
            CodecRequest request = new CodecRequest();
            request.requestId = Long.toString(TimeUtils.nowMillis());
            request.codecNames = new ArrayList<String>();
            request.codecNames.add("codec_g729");
            ValnorelApp.getAppInstance().purchaseManager.sendRequest(request);
        }
    }

    @Override
    public void onContactUpdated(int userId, String from, String to, String call) {

    }

    /**
     * Uses the phone cached by onCallCreate when the id matches the last created call; otherwise
     * it searches all lines.
     */
    private Phone findPhone(int callId){
        if (callId == currentCallId){
            return currentPhone;
        } else {
            return calls.findLine(callId);
        }
    }

    @Override
    public void onContactStatus(int userId, int contactId, ContactStatus status, String mime) {
        // Contact status, termination and retry callbacks are only logged. No contact state is
        // kept here.
        DebugLog.d(LOG_TAG, " - onContactStatus");
    }

    @Override
    public void onContactTerminated(int userId, int contactId, ContactTermination reason, String contact) {
        DebugLog.d(LOG_TAG, " - onContactTerminated");
    }

    @Override
    public void onContactRetrying(int userId, int expires) {
        DebugLog.d(LOG_TAG, " - onContactRetrying");
    }




    @Override
    public boolean isRecording() {
        // Always reports false to the engine, whatever CallRecorder is doing. isRecordingActive is
        // the method that asks the recorder.
        return false;
    }

    @Override
    public void onMessageReceived(int userId, int messageId, String from, String to, String mime,
                                  int flags, byte[] messageBytes) {
        DebugLog.d(LOG_TAG, " - onMessageReceived");

        // Only an exact, case-sensitive "text/plain" message is decoded and broadcast; other MIME
        // types are dropped.
        if (mime.equals(MIME_TYPE_TEXT_PLAIN)) {
            // The raw bytes are decoded into the text. The user id, message id, from and to values
            // are copied into the SipMessage alongside it.
            final String message = Utf8Decoder.decodeUtf8(messageBytes);
            final Intent intent = new Intent("com.valnorel.android.msg.transaction.SIP_MESSAGE_RECEIVED");
            final SipMessage sipMessage = new SipMessage();
            sipMessage.userId = userId;
            sipMessage.messageId = messageId;
            sipMessage.from = from;
            sipMessage.to = to;
            sipMessage.text = message;

            // The whole SipMessage travels as the "message" extra of the broadcast.
            intent.putExtra("message", sipMessage);
            // Sent through the application context, so every receiver registered for this action
            // gets it.
            ValnorelApp.getAppInstance().sendBroadcast(intent);
        }
    }




    @Override
    public void onMessageSent(int userId, int messageId, int fromUserId, int flags, byte[] messageBytes) {
        DebugLog.d(LOG_TAG, " - onMessageSent");
        // A successful send reports status 0 with no error text.
        notifyMessageStatus(messageId, 0, 0);
    }

    @Override
    public void onMessageFailed(int userId, int messageId, int fromUserId, int flags, byte[] messageBytes,
                                int errorCode) {
        DebugLog.d(LOG_TAG, " - onMessageFailed");
        // A failed send reports status 64 and passes the stack's error code on for lookup.
        notifyMessageStatus(messageId, 64, errorCode);
    }

    /**
     * Fires the delivery intent stored under this message id. The entry is removed in finally, so
     * each intent is used at most once, even when it was canceled. The error text is added only
     * for a positive error code.
     */
    private void notifyMessageStatus(int id, int status, int errorCode){
        synchronized (pendingIntents){
            final Intent statusIntent = new Intent();
            // For example, onMessageFailed with errorCode 7 adds both extras. onMessageSent passes
            // 0 and adds only the status.
            statusIntent.putExtra("SipMessageStatusService.EXTRA_SIP_MESSAGE_STATUS", status);
            if (errorCode > 0) {
                SipError error = null;
                try {
                    error = getError(errorCode);
                } catch (DtmfException e) {
                    CallUtils.logError(LOG_TAG, e);
                }
                statusIntent.putExtra("SipMessageStatusService.EXTRA_SIP_MESSAGE_ERROR_MESSAGE",
                        error.getMessage());
            }
            final PendingIntent pendingIntent = pendingIntents.get(id);
            try {
                // The stored intent is sent with result code 0. The status travels only in the
                // extra.
                pendingIntent.send(ValnorelApp.getAppInstance(), 0, statusIntent);
            } catch (PendingIntent.CanceledException e) {
                CallUtils.logError(LOG_TAG, e);
            } finally {
                pendingIntents.remove(id);
            }
        }

    }

    @Override
    public void onNotifyStatus(int userId, int stateType, String type, String state, boolean active,
                               String domain, String notify) {

    }



    /**
     * Sends a SIP text message.
     *
     * @param requestId         id handed to the SIP stack together with the message.
     * @param message           message contents.
     * @param sentIntent        intent fired with the result of handing the message over.
     * @param deliveryIntent    intent fired once the SIP stack reports the message as sent or failed.
     */
    public void sendMessage(int requestId, String message, PendingIntent sentIntent, PendingIntent
            deliveryIntent) {
        // Status starts at RESULT_ERROR (2) and becomes 1 only after sendText returns and the
        // delivery intent is stored. The sent intent is then fired with that status whichever way
        // the send went.
        int status = RESULT_ERROR;
        // A StringBuffer, so that sendText can write the stack's message name into it for the key
        // below.
        final StringBuffer messageName = new StringBuffer();
        // Stays empty on success. After a DtmfException it carries error code 1.
        final Intent data = new Intent();

        try {
            // The length passed on is in UTF-8 bytes, not characters; for example "héllo" is 5
            // characters but 6 bytes.
            final int utf8Length = message.getBytes("UTF-8").length;
            // sendText fills messageName. Its text is parsed as a decimal integer and becomes the
            // key that notifyMessageStatus later looks up. If sendText throws, no delivery intent
            // is stored.
            sendText(requestId, utf8Length, message, messageName);
            // pendingIntents is only touched under its own monitor, here and in
            // notifyMessageStatus, because sends and status callbacks may arrive on different
            // threads.
            synchronized (pendingIntents) {
                // For example, a messageName of "17" stores the delivery intent under 17, and an
                // onMessageSent with messageId 17 then fires it.
                pendingIntents.put(Integer.valueOf(messageName.toString()), deliveryIntent);
            }
            status = 1;
        } catch (DtmfException e) {
            status = RESULT_ERROR;
            data.putExtra("SipMessageReceiverService.EXTRA_SIP_MESSAGE_ERROR_CODE", 1);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
        }

        try {
            // The sent intent always fires, with result code 1 on success or 2 on failure.
            sentIntent.send(ValnorelApp.getAppInstance(), status, data);
        } catch (PendingIntent.CanceledException e) {
            CallUtils.logError(LOG_TAG, e);
        }

    }

    public void startRecording() {
        // Acts only while a call is active. The phone is found by the active call's id, and
        // recording uses that account's username.
        if (calls.hasActiveCall()) {
            final int callId = calls.getActiveCall().getCallId();
            final Phone line = calls.findLine(callId);
            AccountInfo account = line.getAccountInfo();

            startRecordingIfEnabled(callId, account.getUsername());
        }
    }

    private void startRecordingIfEnabled(int callId, String username) {
        // Recording is skipped silently when storage is short or the device cannot mix.
        if (hasFreeStorage() && !DeviceInfo.isMixingUnsupported()) {
            // The recording is requested as mixed, the mode that the mixing check above guards.
            recorder.start(callId, RecordingType.E_RECORDING_MIXED, username);
        }
    }

    /**
     * True only when external storage is mounted and strictly more than MIN_FREE_SPACE_BYTES
     * (20480 bytes) are free.
     */
    public boolean hasFreeStorage() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && ThreadUtils.getFreeSpace() > MIN_FREE_SPACE_BYTES;
    }

    public void stopActiveRecording() {
        // Does nothing without an active call. Otherwise it stops recording for that call's id
        // through stopRecording, which stops both the recorder and the engine.
        if (calls.hasActiveCall()) {
            int callId = calls.getActiveCall().getCallId();
            stopRecording(callId);
        }
    }

    @Override
    public void stopRecording(int callId) {
        // The CallRecorder stops first, then the base engine's own recording for the same call id.
        recorder.stopRecording(callId);
        super.stopRecording(callId);
    }

    public boolean isRecordingActive() {
        return recorder.isRecordingActive();
    }

    public void setRecordingEnabled(boolean recording) {
        recorder.setRecordingEnabled(recording);
    }

    /**
     * Any active recording is stopped before the base class ends the call.
     */
    @Override
    protected void endCall(int callId, int sipResponse) {
        // isRecordingActive takes no call id, so any active recording leads to stopRecording being
        // called with the id of the call being ended.
        if (isRecordingActive()) {
            stopRecording(callId);
        }

        super.endCall(callId, sipResponse);
    }

    @Override
    protected int getAudioDriver() {
        // 1 is used when the device takes the default driver. Otherwise the preference is stored
        // as a string and parsed, with "1" as the default, so a non-numeric value throws
        // NumberFormatException.
        if (DeviceInfo.usesDefaultAudioDriver()) {
            return 1;
        } else {
            final ValnorelApp app = ValnorelApp.getAppInstance();
            final SharedPreferences prefs = app.getPreferences();
            final String audioDriverKey = app.getText(R.string.pref_key_audio_driver).toString();
            return Integer.valueOf(prefs.getString(audioDriverKey,
                    Integer.toString(1)));
        }
    }

    @Override
    protected int getResamplerQuality() {
        final ValnorelApp app = ValnorelApp.getAppInstance();
        final SharedPreferences prefs = app.getPreferences();
        final String resamplerKey = app.getText(R.string.pref_key_resampler_reduce_cpu_usage).toString();
        // Returns 4 when the reduce-CPU resampler preference is on, else 3; the preference
        // defaults to off.
        if (prefs.getBoolean(resamplerKey, false)) {
            return 4;
        } else {
            return 3;
        }
    }

    @Override
    public int getOutputSampleRate() {
        // Returns a sample rate in Hz. The platform output property replaces the configured rate
        // when available, with 8000 used if the property is missing. The two device checks below
        // override both.
        int sampleRate = new AudioConfig().sampleRate;
        final String manufacturer = Build.MANUFACTURER.toLowerCase();
        final String model = Build.MODEL.toLowerCase();
        // For example, a missing property becomes 8000, and a property of "48000" gives 48000,
        // unless a device check below returns first.
        if (DeviceInfo.hasOutputSampleRateProperty()) {
            String property = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                    .getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            if (property == null) {
                // Best guess.
                property = "8000";
            }
            sampleRate = Integer.parseInt(property);
        }

        // Manufacturer and model were lowercased above and are also compared ignoring case, so
        // either step alone would match.
        if (manufacturer.equalsIgnoreCase("samsung") && model.equalsIgnoreCase("Galaxy Nexus")) {
            // Galaxy Nexus always uses 8 kHz.
            return 8000;
        }

        if (manufacturer.equalsIgnoreCase("LGE")
                && model.equalsIgnoreCase("Nexus 5")
                && DeviceInfo.isLgeNexus5Affected()) {
            // Affected Nexus 5 devices use 16 kHz.
            return 16000;
        }

        return sampleRate;
    }

    @Override
    protected int getFramesPerBuffer() {
        // Returns frames per buffer: the configured value, or the platform output property when it
        // is available.
        int framesPerBuffer = new AudioConfig().getFrameSamples();

        // Uses the same device check as getOutputSampleRate, so the sample rate and frames per
        // buffer come from the platform together or not at all.
        if (DeviceInfo.hasOutputSampleRateProperty()) {
            final AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            final String frames = manager.getProperty(
                    AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            framesPerBuffer = Integer.parseInt(frames);
        }
        return framesPerBuffer;
    }

    @Override
    protected String getDumpPath() {
        return null;
    }

    @Override
    public void onAccountHeaders(int userId, final Map<String, String[]> headers) {
        DebugLog.v(LOG_TAG, headers.toString());
        // The phone is found through the application's call manager rather than the calls field
        // used elsewhere in this class.
        final Phone phone = ValnorelApp.getAppInstance().callManager.getLine(userId);

        AccountInfo account = phone.getAccountInfo();
        // The maps are created on the first headers, so getInboundHeaders and getOutboundHeaders
        // return null until then.
        if (headersByAccount == null){
            this.headersByAccount = new HashMap<Integer, Map<String, String[]>>();
        }
        // Stored under the account's own user id, which is taken from the phone found for the
        // userId argument.
        headersByAccount.put(account.getUserId(), headers);
    }

    @Override
    public void onUserHeaders(int userId, final Map<String, String[]> headers) {
        DebugLog.v(LOG_TAG, headers.toString());

        if(headersByUserId == null){
            this.headersByUserId = new HashMap<Integer, Map<String, String[]>>();
        }
        // A later header set for the same user replaces the earlier one.
        headersByUserId.put(userId, headers);
    }

    @Override
    public boolean isSecure() {
        // Reports false to the engine in every case.
        return false;
    }

    /**
     * Acts only on a transfer call that is valid, has a positive call id and is in TRANSFERRING.
     */
    public void completeTransferIfPending(){
        // getTransferCall may give null. isCallActive handles that before the stage field is read.
        final CallLine transferCall = calls.getTransferCall();
        if(isCallActive(transferCall)){
            if(transferCall.stage.equals(CallStage.TRANSFERRING)){
                // onConnected is called on the transfer call's own phone, not on the phone of the
                // call that was rejected or failed.
                transferCall.getLine().onConnected();
            }
        }
    }

    /**
     * Requires a non-null, valid line with a positive call id.
     */
    private boolean isCallActive(final CallLine call){
        return call != null && call.isValid() && call.getCallId() != -1 && call.getCallId() > 0;
    }

    public Map<Integer, Map<String,String[]>> getInboundHeaders(){
        // Returns the live map, or null before the first onUserHeaders callback.
        return headersByUserId;
    }

    public Map<Integer, Map<String,String[]>> getOutboundHeaders(){
        // Returns the live map, or null before the first onAccountHeaders callback.
        return headersByAccount;
    }

    /**
     * Draws random ids until one is not yet in usedIds, recursing on each collision. usedIds is
     * never cleared here, so no value is handed out twice while this singleton lives, and the set
     * grows with every call.
     */
    private int nextUniqueId() {
        final Integer nextRandomId = SipSettingsUtil.randomPort();

        // add returns false for an id already present, which sends control into the recursive
        // draw. Each port getter call leaves one more entry in the set.
        if (usedIds.add(nextRandomId)){
            return nextRandomId;
        } else {
            return nextUniqueId();
        }

    }

    /**
     * Stream start and stop are received and dropped. Recording and call state are not touched by
     * them.
     */
    @Override
    public void onStreamStarted(int callId) {

    }

    @Override
    public void onStreamStopped(int callId) {

    }

    @Override
    public void onRtpPacket(int callId, long timestamp, int size) {

    }

    @Override
    public void onRtcpReport(int callId, long timestamp) {

    }

    @Override
    public void onQualityUpdate(int callId, int jitter, int packetLoss, int latency, float score) {

    }

    @Override
    public void onMediaError(int callId) {

    }

    /**
     * SRTP packet data, including the key and salt arrays, is received and not stored anywhere.
     */
    @Override
    public void onSrtpPacket(int callId, long timestamp, int type, int length, byte[] key, byte[] salt,
                             byte[] payload, int keyLength, int saltLength, int payloadLength) {

    }

    @Override
    public void onSecurityEvent(int callId) {

    }

    @Override
    public void onMediaInfo(int callId, MediaInfo mediaInfo, int status) {

    }

    @Override
    public void onStreamStats(int callId, StreamStats streamStats, StreamQuality streamQuality) {

    }

    @Override
    public void onStreamDetail(int callId, StreamStats streamStats, long packetsSent, long packetsReceived,
                               long bytesSent, long bytesReceived, long packetsLost, long jitter, long delay,
                               long duplicates, long outOfOrder, long discarded, int codec, int payloadType) {

    }

    @Override
    public void onCertificate(int userId, String subject, String issuer, String validFrom, String validTo,
                              String fingerprint, String serial, byte[] data) {

    }

    @Override
    public void onSessionUpdate(int callId, int status) {

    }

    /**
     * TLS session details are not acted on here, and isSecure reports false regardless of them.
     */
    @Override
    public void onTlsSession(int callId, String host, boolean verified, boolean trusted, boolean expired,
                             Credentials credentials, String cipher, CertificateInfo certificateInfo,
                             TlsConfig tlsConfig, SrtpConfig srtpConfig, ZrtpConfig zrtpConfig) {

    }

    @Override
    public void onStreamEvent(int callId, StreamStats streamStats, StreamEvent streamEvent) {

    }

    @Override
    public void onStreamCount(int callId, StreamStats streamStats, int count) {

    }

    @Override
    public void onTransportClosed(int transportId) {

    }

    @Override
    public void onTransportOpened(int transportId) {

    }

    @Override
    public void onTransportError(int transportId) {

    }

    @Override
    public void onSubscribe(int userId, int subscriptionId, String from, String to, String event) {

    }

    @Override
    public void onNotify(int userId, int subscriptionId, String body) {

    }

    @Override
    public void onPresence(int userId, int status) {

    }

    /**
     * Registration info is dropped. Registration status changes only through onUserRegistered and
     * its failure and retry callbacks.
     */
    @Override
    public void onRegistrationInfo(int userId, int status, String contact, int expires) {

    }

    @Override
    public void onCallQuality(int callId, CallQuality callQuality) {

    }

    @Override
    public void onSessionTimer(int callId, int interval, int refresher) {

    }

    @Override
    public void onMediaStatus(MediaInfo mediaInfo, int callId, int status, int reason) {

    }

    /**
     * A timeout does not end the call here. Calls end through the hangup, rejection and failure
     * callbacks.
     */
    @Override
    public void onTimeout(int callId) {

    }

    @Override
    public void onMediaChanged(int callId, MediaInfo mediaInfo) {

    }

    @Override
    public void onMediaAdded(int callId, MediaInfo mediaInfo) {

    }

    @Override
    public void onMediaRemoved(int callId, MediaInfo mediaInfo) {

    }

}
