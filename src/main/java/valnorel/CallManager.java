/*
 * Central registry of phones keyed by engine user id, and the hub that turns engine events into
 * handler messages. activateAccount and deactivateAll register and unregister accounts with
 * VoipContext. The call lookups scan every phone's foreground and ringing lines under this
 * object's monitor, which Call.setState also takes. onCallEnded classifies how a call ended,
 * onPhoneChanged announces ringing and state changes, and updatePhoneState moves the wake-lock,
 * app-state and notification work onto the main thread.
 */
package valnorel;

import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.util.Log;

import com.valnorel.android.phone.ValnorelApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's calls and lines, as the platform's CallManager: one Phone per registered account, found
 * by engine user id or call id, and the handlers that are told about changes.
 * <p>
 * Messages: the app handler (setHandler) gets 1 for an account event. Call listeners get 5 for a
 * new incoming call, 3 when it starts ringing, 1 when it stops ringing and 4 (obj CallEvent) when a
 * call ends; call-state listeners get 2 on every change; account, registration and audio listeners
 * get 101, 102 and 103. Handlers registered for state changes get 1, those registered for call
 * events get 2 (obj CallEvent) when a call ends.
 */
public class CallManager {
    private static final String LOG_TAG = "CallManager";
    /**
     * Eager singleton, created with the class and shared by every caller.
     */
    private static final CallManager INSTANCE = new CallManager();
    /**
     * Lends its IDLE call while there is no phone at all.
     */
    private static final CallLine NO_LINE = new CallLine(null);

    /**
     * Message codes for the listener lists; the registrant lists use the plain numbers 1 and 2
     * instead.
     */
    public static final int MSG_RING_STOPPED = 1;
    public static final int MSG_STATE_CHANGED = 2;
    public static final int MSG_RING = 3;
    public static final int MSG_DISCONNECTED = 4;
    public static final int MSG_NEW_INCOMING = 5;
    public static final int MSG_ACCOUNT = 101;
    public static final int MSG_REGISTRATION = 102;
    public static final int MSG_AUDIO = 103;

    /**
     * Insertion order decides which phone comes first in every scan, so getDefaultLine falls back
     * to the earliest registered account; re-activating an account removes and re-adds it, which
     * moves it to the end.
     */
    private final Map<Integer, Phone> lines = new LinkedHashMap<Integer, Phone>();
    private Handler appHandler;
    /**
     * Copy-on-write lists let handlers be added or removed while post walks a list, without
     * locking.
     */
    private final List<Handler> accountListeners = new CopyOnWriteArrayList<Handler>();
    private final List<Handler> callListeners = new CopyOnWriteArrayList<Handler>();
    private final List<Handler> callStateListeners = new CopyOnWriteArrayList<Handler>();
    private final List<Handler> registrationListeners = new CopyOnWriteArrayList<Handler>();
    private final List<Handler> audioListeners = new CopyOnWriteArrayList<Handler>();
    private final List<Handler> callEventRegistrants = new CopyOnWriteArrayList<Handler>();
    private final List<Handler> stateRegistrants = new CopyOnWriteArrayList<Handler>();
    /**
     * The ringing call the listeners were last told about.
     */
    private Call announcedRinging;
    /**
     * Last overall state seen by updatePhoneState, used to detect a change; it starts IDLE,
     * matching a manager with no phones.
     */
    private PhoneState phoneState = PhoneState.IDLE;

    private CallManager() {
    }

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public final void setHandler(Handler handler) {
        this.appHandler = handler;
    }

    // ---- lines and accounts

    /**
     * Registers the account with the engine under a new user id and gives it a new line; a line
     * the account already had is unregistered first. The account is marked active.
     */
    public final void activateAccount(AccountRecord rec) {
        VoipContext engine = VoipContext.getInstance();
        synchronized (this) {
            // The old phone is looked up by account id because each registration gets a new user
            // id.
            Phone old = findLineByAccount(rec.getAccountId());
            if (old != null) {
                // The old line is removed and stopped before it is unregistered, so an unregister
                // failure is only logged and the line is still gone.
                this.lines.remove(old.getUserId());
                ((SipPhone) old).stopSession();
                try {
                    engine.unregisterUser(old.getUserId());
                } catch (DtmfException e) {
                    CallUtils.logError(LOG_TAG, e);
                }
            }
            // Expiry falls back to 3600 when the record gives none or an empty string; a value
            // such as " 600 " is trimmed to 600, and text that is not a number makes parseInt
            // throw NumberFormatException out of this method.
            int expiry = 3600;
            if (rec.getRegistrationExpiryTime() != null && rec.getRegistrationExpiryTime().length() > 0) {
                expiry = Integer.parseInt(rec.getRegistrationExpiryTime().trim());
            }
            try {
                int userId = engine.registerUser(rec.getUsername(), rec.getPassword(), rec.getHost(), expiry);
                // The new phone is stored under the id the engine returned, not under the account
                // id.
                this.lines.put(userId, new SipPhone(userId, new SipAccount(userId, rec)));
            } catch (DtmfException e) {
                CallUtils.logError(LOG_TAG, e);
                // A failed registration returns before the account is marked active, leaving it
                // with no line even if it had one before.
                return;
            }
        }
        rec.setActive(true);
        AccountManager2.getInstance().setAccountActive(rec.getAccountId(), true);
    }

    /**
     * Unregisters every account and drops their lines.
     */
    final void deactivateAll() {
        VoipContext engine = VoipContext.getInstance();
        List<Phone> phones;
        synchronized (this) {
            // The map is copied and cleared under the lock and the engine work then runs unlocked,
            // so lookups made meanwhile already see no phones.
            phones = new ArrayList<Phone>(this.lines.values());
            this.lines.clear();
        }
        for (Phone phone : phones) {
            ((SipPhone) phone).stopSession();
            try {
                engine.unregisterUser(phone.getUserId());
            } catch (DtmfException e) {
                CallUtils.logError(LOG_TAG, e);
            }
            // Each account is marked inactive even when its unregister failed.
            AccountManager2.getInstance().setAccountActive(phone.account.getAccountId(), false);
        }
    }

    /**
     * The engine stopped: no account is registered any more.
     */
    final synchronized void clearRegistrations() {
        // Only the registration status changes; the phones stay in the map.
        for (Phone phone : this.lines.values()) {
            phone.getAccount().setRegistrationStatus(RegistrationState.NONE);
        }
    }

    private Phone findLineByAccount(long accountId) {
        for (Phone phone : this.lines.values()) {
            if (phone.account.getAccountId() == accountId) {
                return phone;
            }
        }
        return null;
    }

    public final synchronized Phone getLine(int userId) {
        return this.lines.get(userId);
    }

    public final synchronized boolean hasLine(int userId) {
        return this.lines.containsKey(userId);
    }

    public final Phone getUser(int userId) {
        return getLine(userId);
    }

    /**
     * The phone that holds the call id on either of its lines, or null.
     */
    public final synchronized Phone findLine(int callId) {
        CallLine line = getCallById(callId);
        return line == null ? null : line.getLine();
    }

    /**
     * The line that holds the call id, or null.
     */
    public final synchronized CallLine getCallById(int callId) {
        // Each phone's foreground line is checked before its ringing line, and the first phone in
        // insertion order that holds the id wins.
        for (Phone phone : this.lines.values()) {
            if (phone.getForegroundLine().containsCallId(callId)) {
                return phone.getForegroundLine();
            }
            if (phone.getRingingLine().containsCallId(callId)) {
                return phone.getRingingLine();
            }
        }
        return null;
    }

    /**
     * The phone of the default account, else the first phone, else null.
     */
    public final synchronized Phone getDefaultLine() {
        Phone first = null;
        // Example: with phones A then B and only B default, the result is B; with neither default
        // it is A; with no phones it is null.
        for (Phone phone : this.lines.values()) {
            if (phone.account.record.isDefault()) {
                return phone;
            }
            if (first == null) {
                first = phone;
            }
        }
        return first;
    }

    public final Phone getPhone() {
        return getDefaultLine();
    }

    public final AccountLine getDefaultAccountLine() {
        return getDefaultLine();
    }

    public final UserAccount getCurrentAccount() {
        return getDefaultLine();
    }

    /**
     * The account calls are made from: the default phone, or null when no account is active.
     */
    public final Phone getDefaultAccount() {
        return getDefaultLine();
    }

    public final synchronized SipAccount getAccount(int userId) {
        Phone phone = this.lines.get(userId);
        return phone == null ? null : phone.getAccount();
    }

    public final synchronized boolean hasRegisteredAccount() {
        for (Phone phone : this.lines.values()) {
            // True as soon as one account reports READY.
            if (phone.account.getRegistrationStatus() == RegistrationState.READY) {
                return true;
            }
        }
        return false;
    }

    // ---- calls

    /**
     * The first foreground call that is not idle, else the default phone's idle one. Never null.
     */
    public final synchronized Call getActiveCall() {
        // Returns the first phone, in insertion order, whose foreground line is not IDLE; a
        // HOLDING or DISCONNECTED line counts.
        for (Phone phone : this.lines.values()) {
            if (phone.getForegroundLine().stage != CallStage.IDLE) {
                return phone.getForegroundLine().getCurrent();
            }
        }
        Phone phone = getDefaultLine();
        // NO_LINE supplies an IDLE call when there is no phone, so this never returns null.
        return phone == null ? NO_LINE.getCurrent() : phone.getForegroundLine().getCurrent();
    }

    public final Call getForegroundCall() {
        return getActiveCall();
    }

    /**
     * The first ringing-line call that is not idle, else the default phone's idle one. Never null.
     */
    public final synchronized Call getRingingCall() {
        for (Phone phone : this.lines.values()) {
            if (phone.getRingingLine().stage != CallStage.IDLE) {
                return phone.getRingingLine().getCurrent();
            }
        }
        Phone phone = getDefaultLine();
        return phone == null ? NO_LINE.getCurrent() : phone.getRingingLine().getCurrent();
    }

    public final Call getIncomingCall() {
        return getRingingCall();
    }

    /**
     * The call on the other line than the foreground one.
     */
    public final Call getSecondCall() {
        // Same result as getRingingCall; a held call stays on the foreground line and is not
        // returned here.
        return getRingingCall();
    }

    /**
     * The foreground call on hold, else an idle call. Never null.
     */
    public final synchronized Call getHoldingCall() {
        for (Phone phone : this.lines.values()) {
            if (phone.getForegroundLine().stage == CallStage.HOLDING) {
                return phone.getForegroundLine().getCurrent();
            }
        }
        // Unlike getActiveCall, the fallback is always NO_LINE's idle call, never the default
        // phone's.
        return NO_LINE.getCurrent();
    }

    public final Call getHeldCall() {
        return getHoldingCall();
    }

    /**
     * The foreground line while a transfer is under way, else null.
     */
    public final synchronized CallLine getTransferCall() {
        for (Phone phone : this.lines.values()) {
            if (phone.getForegroundLine().stage == CallStage.TRANSFERRING) {
                return phone.getForegroundLine();
            }
        }
        return null;
    }

    public final CallStage getActiveCallState() {
        return getActiveCall().stage;
    }

    public final synchronized boolean hasActiveCall() {
        for (Phone phone : this.lines.values()) {
            CallStage stage = phone.getForegroundLine().stage;
            // A held foreground call does not count as active; CallStage.isAlive decides which
            // other stages do.
            if (stage.isAlive() && stage != CallStage.HOLDING) {
                return true;
            }
        }
        return false;
    }

    public final synchronized boolean hasHoldingCall() {
        // getHoldingCall returns an IDLE call when nothing is held, so this is false then.
        return getHoldingCall().stage == CallStage.HOLDING;
    }

    public final boolean hasHeldCall() {
        return hasHoldingCall();
    }

    public final synchronized boolean hasRingingCall() {
        for (Phone phone : this.lines.values()) {
            if (phone.getRingingLine().stage.isRinging()) {
                return true;
            }
        }
        return false;
    }

    public final synchronized boolean hasWaitingCall() {
        for (Phone phone : this.lines.values()) {
            if (phone.getRingingLine().stage == CallStage.WAITING) {
                return true;
            }
        }
        return false;
    }

    public final synchronized boolean hasDisconnectedForegroundCall() {
        for (Phone phone : this.lines.values()) {
            if (phone.getForegroundLine().stage == CallStage.DISCONNECTED) {
                return true;
            }
        }
        return false;
    }

    public final synchronized boolean hasDisconnectedBackgroundCall() {
        for (Phone phone : this.lines.values()) {
            if (phone.getRingingLine().stage == CallStage.DISCONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * One incoming call at a time: a new one is taken only while none rings.
     */
    public final boolean canAcceptIncoming() {
        // False while any ringing line is in a stage CallStage.isRinging accepts.
        return !hasRingingCall();
    }

    /**
     * True while a door call rings or is up, so its camera is shown.
     */
    public final boolean isVideoEnabled() {
        return getState() != PhoneState.IDLE;
    }

    /**
     * RINGING when any call rings, OFFHOOK when any call is up, else IDLE.
     */
    public final synchronized PhoneState getState() {
        PhoneState state = PhoneState.IDLE;
        for (Phone phone : this.lines.values()) {
            PhoneState phoneState = phone.getState();
            // RINGING returns at once and outranks OFFHOOK: phones OFFHOOK then RINGING give
            // RINGING, and phones IDLE and OFFHOOK give OFFHOOK.
            if (phoneState == PhoneState.RINGING) {
                return PhoneState.RINGING;
            } else if (phoneState == PhoneState.OFFHOOK) {
                state = PhoneState.OFFHOOK;
            }
        }
        return state;
    }

    public final PhoneState getPhoneState() {
        return getState();
    }

    public final synchronized void clearDisconnectedCalls() {
        for (Phone phone : this.lines.values()) {
            // Both lines of every phone are cleared; calls that have not ended are kept.
            phone.getForegroundLine().clearDisconnected();
            phone.getRingingLine().clearDisconnected();
        }
    }

    /**
     * Drops ended calls, so the lines read as they are now.
     */
    public final void refreshCalls() {
        clearDisconnectedCalls();
    }

    /**
     * Before answering, ended calls are dropped so the answered call becomes the foreground one.
     */
    public final void prepareAnswer() {
        clearDisconnectedCalls();
    }

    /**
     * Ends a call in the model once the engine reports it over: it becomes DISCONNECTED with the
     * cause the SIP code gives, and the listeners get message 4. A missed call also gets its call
     * log row and the missed-calls notification, with the caller the contacts give.
     */
    public final void onCallEnded(int callId, int sipCode) {
        Call call;
        synchronized (this) {
            // An id that no line holds, such as one already cleared, ends here with no messages.
            CallLine line = getCallById(callId);
            if (line == null) {
                return;
            }
            call = line.getCall();
            DisconnectCause cause;
            // When a ringing call ends, a local hang-up, 486 or 603 count as rejected and any
            // other code as missed; for example, 487 gives INCOMING_MISSED.
            if (call.stage.isRinging()) {
                cause = call.localHangup || sipCode == 486 || sipCode == 603
                        ? DisconnectCause.INCOMING_REJECTED : DisconnectCause.INCOMING_MISSED;
            } else if (call.localHangup) {
                cause = DisconnectCause.LOCAL;
            } else if (sipCode == 0 || sipCode == 200 || sipCode == 487) {
                cause = DisconnectCause.NORMAL;
            } else if (sipCode == 503) {
                cause = DisconnectCause.OUT_OF_SERVICE;
            } else {
                // Any other code, for example 404, is kept in errorCode for the listeners.
                cause = DisconnectCause.ERROR_UNSPECIFIED;
                call.errorCode = sipCode;
            }
            call.setDisconnectCause(cause);
            // Call and line stage are set directly rather than through setState, so the call stays
            // on its line until clearDisconnectedCalls removes it.
            call.stage = CallStage.DISCONNECTED;
            line.stage = CallStage.DISCONNECTED;
        }
        // Messages are posted after the lock is released, and the same CallEvent goes to both
        // lists.
        CallEvent event = new CallEvent(null, call, null);
        post(this.callListeners, MSG_DISCONNECTED, event);
        post(this.callEventRegistrants, 2, event);
        // Only INCOMING_MISSED writes a call-log row and a missed-call entry; rejected calls get
        // neither.
        if (call.getStatus() == DisconnectCause.INCOMING_MISSED) {
            ValnorelApp app = ValnorelApp.getAppInstance();
            ContactInfo contact = CallUiHelper.startCallerInfoQuery(app, call, null, null).contactInfo;
            new CallLogWriter(app.proximitySensorManager, contact.phoneNumber, call.getDuration(),
                    CallLog.Calls.MISSED_TYPE, contact.name != null ? contact : null).start();
            MissedCallEntry entry = new MissedCallEntry(null, (byte) 0);
            entry.name = contact.name;
            entry.number = contact.phoneNumber;
            entry.date = System.currentTimeMillis();
            CallNotificationManager.addEntry(entry);
        }
        // The phone is refreshed last, after the ended state is in place and the messages have
        // been posted.
        call.getLine().refresh();
    }

    /**
     * Tells the listeners that the calls of a phone changed: a call that starts ringing gives 5
     * and 3, one that stops ringing gives 1, and every change gives 2.
     */
    final void onPhoneChanged(Phone phone) {
        Call ringing = null;
        // The lock covers only the search for the first ringing call across all phones.
        synchronized (this) {
            for (Phone each : this.lines.values()) {
                if (each.getRingingLine().stage.isRinging()) {
                    ringing = each.getRingingLine().getCall();
                    break;
                }
            }
        }
        // Example: when call X starts ringing, 5 then 3 are sent; later changes while X still
        // rings send only the state messages; when X stops, 1 is sent; if Y replaces X with no
        // gap, Y gets 5 and 3 and no 1 is sent.
        if (ringing != null && ringing != this.announcedRinging) {
            this.announcedRinging = ringing;
            post(this.callListeners, MSG_NEW_INCOMING, null);
            post(this.callListeners, MSG_RING, null);
        } else if (ringing == null && this.announcedRinging != null) {
            this.announcedRinging = null;
            post(this.callListeners, MSG_RING_STOPPED, null);
        }
        // Every change, ringing or not, reaches the call-state listeners and the state
        // registrants.
        post(this.callStateListeners, MSG_STATE_CHANGED, null);
        post(this.stateRegistrants, 1, null);
        updatePhoneState();
    }

    /**
     * Follows the overall phone state: the app, the CPU wake lock and the ongoing-call notification
     * are updated on the main thread.
     */
    private void updatePhoneState() {
        // The state and the change flag are taken now, on the caller's thread, so the posted task
        // acts on this moment even if it runs later.
        final PhoneState state = getState();
        final boolean changed = state != this.phoneState;
        this.phoneState = state;
        // A new main-thread Handler is made each time, so the wake-lock, app and notification
        // updates run on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // On a change, IDLE releases the wake lock and any other state acquires it; for
                // example, IDLE to RINGING acquires and OFFHOOK to IDLE releases.
                if (changed) {
                    if (state == PhoneState.IDLE) {
                        VoipContext.getInstance().wakeLock.release();
                    } else {
                        VoipContext.getInstance().wakeLock.acquire();
                    }
                    ValnorelApp app = ValnorelApp.getAppInstance();
                    if (app != null) {
                        app.setPhoneState(state);
                    }
                }
                // The ongoing notification is refreshed on every call, whether the state changed
                // or not, once its manager exists.
                if (CallNotificationManager.getInstance() != null) {
                    CallNotificationManager.getInstance().updateOngoingNotification();
                }
            }
        });
    }

    /**
     * Tells the app handler (1), the account listeners (101) and the registration listeners (102)
     * that an account changed.
     */
    final void onAccountChanged(AccountInfo account) {
        CallEvent event = new CallEvent(null, account, null);
        // The app handler is optional; without one, only the two listener lists are told.
        if (this.appHandler != null) {
            this.appHandler.obtainMessage(1, event).sendToTarget();
        }
        post(this.accountListeners, MSG_ACCOUNT, event);
        post(this.registrationListeners, MSG_REGISTRATION, event);
    }

    /**
     * Tells the audio listeners that mute or speaker changed.
     */
    final void onAudioChanged() {
        post(this.audioListeners, MSG_AUDIO, null);
    }

    private static void post(List<Handler> handlers, int what, Object obj) {
        for (Handler handler : handlers) {
            // Each message goes to its own handler's looper; the obj is the same shared instance
            // for every handler.
            handler.obtainMessage(what, obj).sendToTarget();
        }
        // The verbose log records the handler count even when the list is empty.
        Log.v(LOG_TAG, "message " + what + " to " + handlers.size() + " handlers");
    }

    // ---- listeners

    public final void addAccountListener(Handler handler) {
        // The list allows duplicates, so a handler added twice receives each message twice.
        this.accountListeners.add(handler);
    }

    public final void removeAccountListener(Handler handler) {
        this.accountListeners.remove(handler);
    }

    public final void addCallListener(Handler handler) {
        this.callListeners.add(handler);
    }

    public final void removeCallListener(Handler handler) {
        this.callListeners.remove(handler);
    }

    public final void addCallStateListener(Handler handler) {
        this.callStateListeners.add(handler);
    }

    public final void removeCallStateListener(Handler handler) {
        this.callStateListeners.remove(handler);
    }

    public final void addRegistrationListener(Handler handler) {
        this.registrationListeners.add(handler);
    }

    public final void removeRegistrationListener(Handler handler) {
        this.registrationListeners.remove(handler);
    }

    public final void addAudioListener(Handler handler) {
        this.audioListeners.add(handler);
    }

    public final void removeAudioListener(Handler handler) {
        this.audioListeners.remove(handler);
    }

    /**
     * Handlers here receive only message 2, carrying the CallEvent, when a call ends.
     */
    public final void registerForCallEvents(Handler handler) {
        this.callEventRegistrants.add(handler);
    }

    public final void unregisterForCallEvents(Handler handler) {
        this.callEventRegistrants.remove(handler);
    }

    /**
     * Handlers here receive message 1 on every phone change.
     */
    public final void registerForStateChanges(Handler handler) {
        this.stateRegistrants.add(handler);
    }

    public final void unregisterForStateChanges(Handler handler) {
        this.stateRegistrants.remove(handler);
    }
}
