/*
 * Base class for one account's phone. It owns two CallLines, reports a PhoneState from their
 * stages, and sends dial and hang-up requests to the VoipContext engine. Changes to what a line
 * holds are made under the CallManager singleton's lock. Each change ends with refresh, which
 * notifies CallManager and then runs the subclass's updateAudio. Subclasses see userId, account
 * and ringbackEnabled; the two lines are reachable only through their getters.
 */
package valnorel;

/**
 * The phone of one registered account (one engine user id), as the platform's Phone: it has a
 * foreground line for dialled and answered calls and a ringing line for incoming ones.
 */
public abstract class Phone implements AccountLine {
    /**
     * The engine user id passed to makeCall, so every call dialled here belongs to this account.
     */
    protected final int userId;
    protected final SipAccount account;
    private final CallLine foregroundLine;
    private final CallLine ringingLine;
    /**
     * Off after early media, when the remote side plays its own ringback; the local ringback only
     * sounds while this is on.
     */
    protected boolean ringbackEnabled;

    protected Phone(int userId, SipAccount account) {
        this.userId = userId;
        this.account = account;
        // Both lines are created once with this phone as owner and are never replaced, so
        // references to them stay valid for the phone's lifetime.
        this.foregroundLine = new CallLine(this);
        this.ringingLine = new CallLine(this);
    }

    public final int getUserId() {
        return this.userId;
    }

    /**
     * getAccountInfo, getAccount and getRegistration all return the same account object, under
     * different types.
     */
    public final AccountInfo getAccountInfo() {
        return this.account;
    }

    public final SipAccount getAccount() {
        return this.account;
    }

    @Override
    public final AccountInfo getRegistration() {
        return this.account;
    }

    @Override
    public final CallLine getForegroundLine() {
        return this.foregroundLine;
    }

    public final CallLine getRingingLine() {
        return this.ringingLine;
    }

    /**
     * RINGING while a call rings, OFFHOOK while the foreground call is up, else IDLE.
     */
    @Override
    public final PhoneState getState() {
        // Ringing is checked first: an incoming call that rings while a foreground call is up
        // reports RINGING, not OFFHOOK.
        if (this.ringingLine.stage.isRinging()) {
            return PhoneState.RINGING;
        } else if (this.foregroundLine.stage.isAlive()) {
            return PhoneState.OFFHOOK;
        }
        return PhoneState.IDLE;
    }

    public final PhoneState getRegistrationState() {
        return getState();
    }

    @Override
    public final void toggleHold() {
        // Acts only on the call the foreground line holds now; the ringing line is never held by
        // this method.
        CallUtils.toggleHold(this.foregroundLine.getCurrent());
    }

    /**
     * Puts a new call on its line, replacing an ended one.
     */
    public final void attachCall(Call call) {
        // Locks on the CallManager singleton, the same lock dial takes. Java locks are reentrant,
        // so calling this inside dial's block does not deadlock.
        synchronized (CallManager.getInstance()) {
            // The call goes onto the line it reports itself, which for calls from dial is the
            // foreground line.
            call.getCallLine().put(call);
        }
    }

    /**
     * Tells the call manager's listeners that the calls of this phone changed.
     */
    public void refresh() {
        // Listeners hear of the change first, then audio follows the new state. A subclass that
        // overrides refresh without calling this skips both steps.
        CallManager.getInstance().onPhoneChanged(this);
        updateAudio();
    }

    /**
     * Switches the local ringback of a dialled call on or off.
     */
    public final void setRingbackEnabled(boolean enabled) {
        this.ringbackEnabled = enabled;
        // updateAudio runs every time, even when the flag did not change.
        updateAudio();
    }

    /**
     * A transfer has ended: the foreground line shows its call's own stage again.
     */
    public final void onConnected() {
        CallLine line = this.foregroundLine;
        // Only TRANSFERRING is reset; any other line stage stays, but refresh still runs.
        if (line.stage == CallStage.TRANSFERRING) {
            line.stage = line.getCurrent().stage;
        }
        refresh();
    }

    /**
     * Dials a SIP id from this account and puts the new call on the foreground line as DIALING.
     */
    public final Call dial(String number) throws DtmfException {
        CallManager calls = CallManager.getInstance();
        Call call;
        synchronized (calls) {
            // The engine call comes first. If makeCall throws, nothing below runs, and the
            // foreground line keeps its old calls and stage.
            int callId = VoipContext.getInstance().makeCall(this.userId, number);
            CallInfo info = new CallInfo();
            info.setFrom(this.account.getUsername());
            info.setTo(number);
            // The line is cleared of ended calls and set to DIALING before the new Call is put on
            // it.
            this.foregroundLine.clearDisconnected();
            this.foregroundLine.setInitialStage(CallStage.DIALING);
            call = new Call(info, (CallHandler) this.foregroundLine.getHandler(), this.foregroundLine);
            call.setCallId(callId);
            attachCall(call);
        }
        // The ringback starts once the engine reports the remote side ringing.
        this.ringbackEnabled = false;
        // Runs outside the lock and after the ringback is switched off, so updateAudio sees a
        // dialling call with no local ringback.
        refresh();
        return call;
    }

    /**
     * Asks the engine to end the call; the engine's hang-up callback then ends it in the model.
     */
    public final void hangup(Call call) {
        // A call whose id is -1 is skipped: it is not marked as a local hang-up, and nothing is
        // sent to the engine.
        if (call.getCallId() == -1) {
            return;
        }
        call.localHangup = true;
        // A ringing call keeps its stage, so its end reads as rejected.
        if (call.stage.isAlive() && !call.stage.isRinging()) {
            // The call and its line both show DISCONNECTING; this method never ends the call
            // itself.
            call.stage = CallStage.DISCONNECTING;
            call.getCallLine().stage = CallStage.DISCONNECTING;
        }
        // Unlike dial and attachCall, this method takes no CallManager lock.
        VoipContext.getInstance().hangupCall(call.getCallId());
    }

    public final void hangUpCall(Call call) {
        hangup(call);
    }

    public final void hangUpConnection(CallConnection connection) {
        // Only a CallConnection that is a Call works here; any other throws ClassCastException at
        // the cast.
        hangup((Call) connection);
    }

    /**
     * Brings ringing and audio focus in line with the phone's state.
     */
    abstract void updateAudio();
}
