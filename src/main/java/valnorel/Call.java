/*
 * Tracks one call's stage, its line, its engine call id, its start time and its end cause.
 * setState moves the call between CallLines under the CallManager lock, CallManager.onCallEnded
 * sets the cause, and the Phone is always reached through the current line. The many alias getters
 * return the same fields.
 */
package valnorel;

import java.util.Collections;
import java.util.List;

/**
 * One call. A door call has a single leg, so the call is its own connection: getConnections()
 * lists just this call, and it is also the result handed to the disconnect listeners.
 * A call lives on a CallLine of its Phone: the ringing line while it rings, the foreground line
 * once it is dialled or answered.
 */
public class Call extends CallEventResult {
    public CallStage stage;
    private final CallInfo info;
    private final CallHandler handler;
    private CallLine line;
    /**
     * -1 means the engine has given no id yet; hasConnections and CallLine.put both test for it.
     */
    private int callId = -1;
    /**
     * When the call became ACTIVE; 0 until then.
     */
    long startTime;
    /**
     * Set when this side asked for the hang-up, so the end reads as LOCAL.
     */
    boolean localHangup;
    private DisconnectCause cause = DisconnectCause.NOT_DISCONNECTED;
    private CallerInfo callerInfo;

    /**
     * The call starts in the stage its line was given with setInitialStage.
     */
    public Call(CallInfo info, CallHandler handler, CallLine line) {
        this.info = info;
        this.handler = handler;
        this.line = line;
        this.stage = line.stage;
        // Links the addresses back to this call, so CallInfo.getSession finds it.
        info.session = this;
    }

    public final void setCallId(int callId) {
        this.callId = callId;
    }

    public final int getCallId() {
        return this.callId;
    }

    public final int getId() {
        return this.callId;
    }

    /**
     * Moves the call to the given stage and onto the given line; the line it leaves goes back to
     * IDLE. Listeners are told when the phone is refreshed.
     */
    public final void setState(CallStage state, CallLine target) {
        // Locks the CallManager singleton, the same monitor its synchronized lookups use, so those
        // lookups never see the call half moved between lines.
        synchronized (CallManager.getInstance()) {
            this.stage = state;
            // Only the first move to ACTIVE records the time, so a call resumed from hold keeps
            // its original start.
            if (state == CallStage.ACTIVE && this.startTime == 0) {
                this.startTime = System.currentTimeMillis();
            }
            // Removing the call from its old line resets that line to IDLE with call id -1;
            // staying on the same line skips this step.
            if (target != this.line) {
                this.line.remove(this);
                this.line = target;
            }
            // put also runs when the line does not change, which copies the new stage onto the
            // line.
            target.put(this);
        }
    }

    @Override
    public final CallStage getState() {
        return this.stage;
    }

    @Override
    public final long getDuration() {
        // Example: a call that became active at 1000 ms and is read at 4500 ms gives 3500; a call
        // that was never active gives 0.
        return this.startTime == 0 ? 0 : System.currentTimeMillis() - this.startTime;
    }

    @Override
    public final DisconnectCause getStatus() {
        return this.cause;
    }

    @Override
    public final DisconnectCause getDisconnectCause() {
        return this.cause;
    }

    final void setDisconnectCause(DisconnectCause cause) {
        this.cause = cause;
    }

    @Override
    public final Call getCall() {
        return this;
    }

    public final CallInfo getInfo() {
        return this.info;
    }

    final CallLine getCallLine() {
        return this.line;
    }

    public final Phone getLine() {
        return this.line.getLine();
    }

    public final Phone getPhone() {
        return getLine();
    }

    public final Phone getOwner() {
        return getLine();
    }

    public final List<CallConnection> getConnections() {
        // A fresh one-element list each time, which cannot be modified.
        return Collections.<CallConnection>singletonList(this);
    }

    public final List<CallConnection> getCallList() {
        return getConnections();
    }

    /**
     * An idle call has no connection.
     */
    public final boolean hasConnections() {
        // True once setCallId has given an id other than -1.
        return this.callId != -1;
    }

    public final CallConnection getConnection(int index) {
        return getConnections().get(index);
    }

    public final int getLastConnectionIndex() {
        // Always 0, since the list holds one entry.
        return getConnections().size() - 1;
    }

    /**
     * Puts an active call on hold, or takes a held call off hold.
     */
    public final void toggleHold() {
        CallUtils.toggleHold(this);
    }

    public final CallerInfo getCallerInfo() {
        return this.callerInfo;
    }

    final void setCallerInfo(CallerInfo callerInfo) {
        this.callerInfo = callerInfo;
    }
}
