/*
 * VoipEngine keeps one EngineLibrary for its lifetime and turns each public command into a direct
 * call on it, holding the codec list and audio settings until the library starts. start is the
 * entry point. On the first run it fills codecs through the overridable initCodecs, hands a copy
 * to the library with commit and sets the audio defaults. It then makes sure a Handler with a live
 * looper exists before opening the ports. Hooks reach a subclass through post, which runs them one
 * at a time on that looper while holding the CallManager monitor. Nothing here assigns calls, so
 * it has to be set before stop, post or endCall run.
 */
package valnorel;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Java side of the SIP/media engine. Commands go down to the engine library ({@link EngineLibrary});
 * the library reports back through the on* hooks, which a subclass overrides. Hooks are delivered
 * one at a time on the callback looper, and never from the constructor, where a subclass's fields
 * are not set yet.
 */
public abstract class VoipEngine implements CallEngine {
    /**
     * Shared call model: post locks on it around every hook, stop clears its registrations and
     * endCall updates it.
     */
    protected CallManager calls;
    /**
     * Built once with this engine passed in, so the library can reach the hooks; every command
     * below goes through this one instance.
     */
    private final EngineLibrary stack = new EngineLibrary(this);
    /**
     * Null until the first start, and start also reads it as the flag for whether codecs and audio
     * have been set up. Because stop never clears it, codec and audio setup runs once per engine,
     * not once per start.
     */
    private Handler callbacks;
    /**
     * Codecs offered in calls, in order; addCodec fills it and commit hands it to the library.
     */
    private final List<Codec> codecs = new ArrayList<Codec>();
    /**
     * Kept only in this field; setMute writes it and isMuted reads it.
     */
    private boolean muted;

    /**
     * Starts the library: codecs and audio on the first start, a callback looper when there is none
     * running, then the SIP port. Does nothing while the library runs.
     */
    public final synchronized void start() {
        // Only the very first start gets here. initCodecs lets the subclass fill the list, and
        // commit then hands it to the library before any call can be made.
        if (this.callbacks == null) {
            initCodecs();
            commit();
            setAudioDefaults();
        }
        // On the first start callbacks is still null, so a looper is always created then. On later
        // starts a new looper replaces the old one only if its thread has ended, so hooks are
        // never posted to a dead queue.
        if (this.callbacks == null || !this.callbacks.getLooper().getThread().isAlive()) {
            this.callbacks = new Handler(VoipContext.createCallbackLooper());
        }
        try {
            // The ports and names come from the overridable getters, which give 0 or null unless a
            // subclass returns other values.
            this.stack.start(getSipPort(), getRtpPort(), getRtpUsername(), getRtpSessionName());
        } catch (DtmfException e) {
            log("engine did not start: " + e.getMessage());
        }
    }

    /**
     * Closes the SIP port. Users are kept, so a later start and refresh registers them again; their
     * registrations end here.
     */
    public final synchronized void stop() {
        // callbacks is left as it is, so the next start reuses the looper if it is still alive and
        // skips initCodecs.
        this.stack.stop();
        this.calls.clearRegistrations();
    }

    /**
     * Sends a fresh REGISTER for every user.
     */
    public final void refreshRegistrations() {
        // Not synchronized and not posted: it reaches the library at once, from whatever thread
        // calls it.
        this.stack.registerAll();
    }

    /**
     * Runs a hook on the callback looper, holding the call model's lock, so a command that creates a
     * call under that lock has stored it before the call's first hook runs.
     */
    void post(final Runnable hook) {
        // The lock is taken when the looper runs the hook, not when it is posted, so a caller of
        // post never blocks. callbacks must already exist, which means start has to have run at
        // least once.
        this.callbacks.post(() -> {
            // This is the same monitor a command holds while it creates and stores a call, so the
            // hook waits for that command to finish.
            synchronized (this.calls) {
                hook.run();
            }
        });
    }

    /**
     * Adds a user and registers it with its registrar; the answer comes through onUserRegistered or
     * onUserRegistrationFailure.
     *
     * @param host registrar host, optionally with ":port"
     * @return the new user id
     */
    public int registerUser(String username, String password, String host, int expires) throws DtmfException {
        // The host string, including any ":port", goes to the library unchanged; the id comes
        // straight from it.
        return this.stack.register(username, password, host, expires);
    }

    public void unregisterUser(int userId) throws DtmfException {
        this.stack.unregister(userId);
    }

    public void removeUser(int userId) throws DtmfException {
        this.stack.removeUser(userId);
    }

    /**
     * Calls a SIP id ("101", "101@host" or a sip: URI) from the given user.
     *
     * @return the new call id; onCallCreate follows
     */
    public int makeCall(int userId, String number) throws DtmfException {
        // The id is returned before onCallCreate runs, because that hook goes through post and
        // waits for the call model's lock.
        return this.stack.invite(userId, number);
    }

    /**
     * Tells the caller of an incoming call that it rings (180).
     */
    public void answerCall(int callId) throws DtmfException {
        this.stack.ringing(callId);
    }

    /**
     * Takes an incoming call (200); onCallAccepted follows.
     */
    public void acceptCall(int callId) throws DtmfException {
        this.stack.accept(callId);
    }

    /**
     * Turns an incoming call down (486) without any hook.
     */
    public void rejectCall(int callId) throws DtmfException {
        this.stack.reject(callId);
    }

    /**
     * Ends a call in any state; onCallHangup follows.
     */
    public void hangupCall(int callId) throws DtmfException {
        this.stack.hangup(callId);
    }

    /**
     * Puts a call on hold or takes it back; onCallHold or onCallUnhold follows.
     */
    public void holdCall(int callId, boolean hold) throws DtmfException {
        this.stack.hold(callId, hold);
    }

    /**
     * Hands a call over to another SIP id (REFER); onCallTransferSucceeded or onCallTransferFailure
     * follows.
     */
    public void transferCall(int callId, String number) throws DtmfException {
        this.stack.transfer(callId, number);
    }

    /**
     * Brings the call model up to date for a call the library has ended.
     */
    protected void endCall(int callId, int sipResponse) throws DtmfException {
        // Only the call model changes here; nothing is sent to the library. A subclass calls this
        // once the library has reported the end of the call.
        this.calls.onCallEnded(callId, sipResponse);
    }

    public void sendDtmf(int callId, int code) throws AudioException {
        this.stack.sendDtmf(callId, code);
    }

    public void playDtmf(int code) throws AudioException {
        // In-band tones need media, which this library does not carry.
        log("in-band DTMF " + code + " not played");
    }

    /**
     * Sends a text message from the given user to its registrar. The message id is written to
     * messageId; onMessageSent or onMessageFailed follows under that id.
     */
    public void sendText(int userId, int length, String text, StringBuffer messageId) throws DtmfException {
        // The id is appended, so text already in the buffer stays in front of it; the caller
        // should pass an empty buffer to get the bare id.
        messageId.append(this.stack.sendMessage(userId, text));
    }

    public SipError getError(int code) throws DtmfException {
        // The reason text comes from a static EngineLibrary lookup, not from this engine's stack
        // instance.
        return new SipError(code, EngineLibrary.reasonOf(code));
    }

    public void setMute(boolean mute) {
        this.muted = mute;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public void addCodec(Codec codec) {
        this.codecs.add(codec);
    }

    /**
     * Reads the codec list again from the settings.
     */
    public void updateCodecs() throws AudioException {
        // Clears the list first so initCodecs fills it from scratch rather than adding duplicates.
        this.codecs.clear();
        // The library still uses the old list after this; the new one reaches it only when commit
        // is called.
        initCodecs();
    }

    /**
     * Hands the codec list to the library for the next calls.
     */
    public void commit() throws AudioException {
        // The library gets a copy, so later addCodec or updateCodecs calls change only this list
        // until the next commit.
        this.stack.setCodecs(new ArrayList<Codec>(this.codecs));
    }

    public CallManager getCalls() {
        return this.calls;
    }

    public String getLibraryRevision() {
        return EngineLibrary.REVISION;
    }

    // Audio settings, handed to the library as they come; the driver only takes effect on applyAudioSettings.

    public void setAudioDefaults() {
        // The defaults are read from ExternalAudio on each call; start uses them only on its first
        // run.
        setAudioParams(ExternalAudio.getSampleRate(), ExternalAudio.getChannels());
    }

    public void setAudioParams(int sampleRate, int channels) {
        // Each setting goes to the library as a named key with its value; sample rate and channels
        // are two separate entries.
        this.stack.setAudio("sample rate", sampleRate);
        this.stack.setAudio("channels", channels);
    }

    public void setEchoCancellation(boolean enabled) {
        this.stack.setAudio("echo cancellation", enabled);
    }

    public void setAutomaticGainControl(boolean enabled) {
        this.stack.setAudio("automatic gain control", enabled);
    }

    public void setNoiseSuppression(boolean enabled) {
        this.stack.setAudio("noise suppression", enabled);
    }

    public void setSilenceSuppression(boolean enabled) {
        this.stack.setAudio("silence suppression", enabled);
    }

    /**
     * The change* methods only forward to the matching set* method; none of them calls
     * applyAudioSettings.
     */
    public void changeEchoCancellation(boolean enabled) throws DtmfException {
        setEchoCancellation(enabled);
    }

    public void changeAutomaticGainControl(boolean enabled) throws DtmfException {
        setAutomaticGainControl(enabled);
    }

    public void changeNoiseSuppression(boolean enabled) throws DtmfException {
        setNoiseSuppression(enabled);
    }

    /**
     * Selects the audio driver.
     */
    public void selectAudioDriver(int driver, int input, int output) throws DtmfException {
        this.stack.setDriver(driver);
    }

    /**
     * Applies the audio settings: the driver chosen by selectAudioDriver goes in use.
     */
    public void applyAudioSettings() throws DtmfException {
        this.stack.applyAudio();
    }

    /**
     * Sets the resampler quality.
     */
    public void setResamplerQuality(int quality) throws DtmfException {
        this.stack.setAudio("resampler quality", quality);
    }

    /**
     * Records the call's audio of the given type into a WAV file until stopRecording.
     */
    public void startRecording(int callId, RecordingType type, String fileName) throws DtmfException {
        this.stack.startRecording(callId, type, fileName);
    }

    /**
     * Ends the call's recording and closes its file.
     */
    public void stopRecording(int callId) {
        this.stack.stopRecording(callId);
    }

    // Hooks called by the library.

    public void onAudioFrame(short[] data) {
    }

    /**
     * Called by start on the first run and by updateCodecs. A subclass fills the list here with
     * addCodec; by default the list stays empty.
     */
    public void initCodecs() {
    }

    public void onUserRegistered(int userId, String to, int expire, int retrySeconds) {
    }

    public void onUserUnregistered(int userId) {
    }

    public void onUserRegistrationFailure(int userId, int status, int errorCode) {
    }

    public void onUserRegistrationRetrying(int userId, int expire, int retrySeconds) {
    }

    public void onMessagesWaiting(int userId, int active, int unread, int activeUrgent, int unreadUrgent, int urgent, String summary) {
    }

    public void onCallCreate(int userId, int callId, String contact) {
    }

    public void onCallCreated(int userId, int callId, String to, String from, String call, String contact, int notify) {
    }

    public void onCallAccepted(int callId, Codec codec, CallDirection direction) {
    }

    public void onCallEarlyMedia(int callId, Codec codec) {
    }

    public void onCallCodecNegotiated(int callId, Codec codec) {
    }

    public void onCallRinging(int callId) {
    }

    public void onCallRejected(int callId, int sipResponse) {
    }

    public void onCallHold(int callId) {
    }

    public void onCallUnhold(int callId) {
    }

    public void onCallHangup(int callId, int type) {
    }

    public void onCallTransferStarted(int callId, String to, String from, String call) {
    }

    public void onCallTransferSucceeded(int callId) {
    }

    public void onCallTransferFailure(int callId, int type) {
    }

    public void onCallRecvDTMF(int callId, DtmfEvent event) {
    }

    public void onCallDTMFResult(int callId, int type) {
    }

    public void onCallCodecChanged(int callId, Codec codec) {
    }

    public void onCallFailure(int callId, int errorCode) {
    }

    public void onUnknownCall(int userId, String from, String to, String call, String contact) {
    }

    public void onCallRecvURL(int callId, String url) {
    }

    public void onCallRecvText(int callId, String text) {
    }

    public void onCallRedirected(int sipResponse, String from, String to, String call) {
    }

    public void onCallReplace(int sourceId, int destinationId, int newCallId, String from, String to, String call) {
    }

    public void onExternalAudioRequested() {
    }

    public void onStunPortReady(int userId, String interfaceName, int port) {
    }

    /**
     * By default messages are dropped, so start failures and playDtmf notices show up only if a
     * subclass overrides this.
     */
    protected void log(String msg) {
    }

    /**
     * This value and the next three getters feed stack.start; getSipPort and getRtpPort give 0
     * unless overridden.
     */
    protected int getSipPort() {
        return 0;
    }

    protected int getTlsPort() {
        return 0;
    }

    protected int getRtpPort() {
        return 0;
    }

    /**
     * getRtpSessionName and getRtpUsername give null by default, and start passes that null to the
     * library unchanged.
     */
    protected String getRtpSessionName() {
        return null;
    }

    protected String getRtpUsername() {
        return null;
    }

    protected StunServer getStunServer() {
        return null;
    }

    public void onDtmfRequested(int callId) {
    }

    public void onResultCode(ResultCode code, String featureId, String skuId, String packageName, String signature, String orderId, String token) {
    }

    public void onContactUpdated(int userId, String from, String to, String call) {
    }

    public void onContactStatus(int userId, int contactId, ContactStatus status, String mime) {
    }

    public void onContactTerminated(int userId, int contactId, ContactTermination reason, String contact) {
    }

    public void onContactRetrying(int userId, int expires) {
    }

    public boolean isRecording() {
        return false;
    }

    public void onMessageReceived(int userId, int messageId, String from, String to, String mime, int flags, byte[] messageBytes) {
    }

    public void onMessageSent(int userId, int messageId, int fromUserId, int flags, byte[] messageBytes) {
    }

    public void onMessageFailed(int userId, int messageId, int fromUserId, int flags, byte[] messageBytes, int errorCode) {
    }

    public void onNotifyStatus(int userId, int stateType, String type, String state, boolean active, String domain, String notify) {
    }

    protected int getAudioDriver() {
        return 0;
    }

    protected int getResamplerQuality() {
        return 0;
    }

    public int getOutputSampleRate() {
        return 0;
    }

    protected int getFramesPerBuffer() {
        return 0;
    }

    protected String getDumpPath() {
        return null;
    }

    public void onAccountHeaders(int userId, Map<String, String[]> headers) {
    }

    public void onUserHeaders(int userId, Map<String, String[]> headers) {
    }

    public boolean isSecure() {
        return false;
    }

    public void onStreamStarted(int callId) {
    }

    public void onStreamStopped(int callId) {
    }

    public void onRtpPacket(int callId, long timestamp, int size) {
    }

    public void onRtcpReport(int callId, long timestamp) {
    }

    public void onQualityUpdate(int callId, int jitter, int packetLoss, int latency, float score) {
    }

    public void onMediaError(int callId) {
    }

    public void onSrtpPacket(int callId, long timestamp, int type, int length, byte[] key, byte[] salt, byte[] payload, int keyLength, int saltLength, int payloadLength) {
    }

    public void onSecurityEvent(int callId) {
    }

    public void onMediaInfo(int callId, MediaInfo mediaInfo, int status) {
    }

    public void onStreamStats(int callId, StreamStats streamStats, StreamQuality streamQuality) {
    }

    public void onStreamDetail(int callId, StreamStats streamStats, long packetsSent, long packetsReceived, long bytesSent, long bytesReceived, long packetsLost, long jitter, long delay, long duplicates, long outOfOrder, long discarded, int codec, int payloadType) {
    }

    public void onCertificate(int userId, String subject, String issuer, String validFrom, String validTo, String fingerprint, String serial, byte[] data) {
    }

    public void onSessionUpdate(int callId, int status) {
    }

    public void onTlsSession(int callId, String host, boolean verified, boolean trusted, boolean expired, Credentials credentials, String cipher, CertificateInfo certificateInfo, TlsConfig tlsConfig, SrtpConfig srtpConfig, ZrtpConfig zrtpConfig) {
    }

    public void onStreamEvent(int callId, StreamStats streamStats, StreamEvent streamEvent) {
    }

    public void onStreamCount(int callId, StreamStats streamStats, int count) {
    }

    public void onTransportClosed(int transportId) {
    }

    public void onTransportOpened(int transportId) {
    }

    public void onTransportError(int transportId) {
    }

    public void onSubscribe(int userId, int subscriptionId, String from, String to, String event) {
    }

    public void onNotify(int userId, int subscriptionId, String body) {
    }

    public void onPresence(int userId, int status) {
    }

    public void onRegistrationInfo(int userId, int status, String contact, int expires) {
    }

    public void onCallQuality(int callId, CallQuality callQuality) {
    }

    public void onSessionTimer(int callId, int interval, int refresher) {
    }

    public void onMediaStatus(MediaInfo mediaInfo, int callId, int status, int reason) {
    }

    public void onTimeout(int callId) {
    }

    public void onMediaChanged(int callId, MediaInfo mediaInfo) {
    }

    public void onMediaAdded(int callId, MediaInfo mediaInfo) {
    }

    public void onMediaRemoved(int callId, MediaInfo mediaInfo) {
    }
}
