/*
 * A slot that holds at most one Call together with the slot's stage and call id, kept in step by
 * put and remove, which Call.setState calls under the CallManager lock. When the slot is empty it
 * lends an IDLE placeholder call, so readers always get a call object.
 */
package valnorel;

/**
 * One call slot of a phone, as the platform's per-phone Call: the foreground line (dialled or
 * answered calls) or the ringing line. It holds at most one call, its own stage and the id of
 * its current call.
 */
public class CallLine {
    public CallStage stage = CallStage.IDLE;
    private final Phone phone;
    private final CallHandler handler;
    private Call call;
    /**
     * Follows the held call's id; it keeps its last value when a call without an id is put, and
     * returns to -1 on remove.
     */
    private int callId = -1;
    /**
     * Handed out while the line holds no call, so callers never see null.
     */
    private final Call idleCall;

    CallLine(Phone phone) {
        this.phone = phone;
        this.handler = new CallHandler(this);
        // Built after phone and handler are set; the Call constructor copies this line's stage,
        // which is still IDLE here.
        this.idleCall = new Call(new CallInfo(), this.handler, this);
    }

    public final CallStage getStage() {
        return this.stage;
    }

    public final void setInitialStage(CallStage stage) {
        this.stage = stage;
    }

    public final boolean containsCallId(int callId) {
        // Checks the held call's own id, not the line's callId field; an empty line never matches.
        return this.call != null && this.call.getCallId() == callId;
    }

    /**
     * The call with this id, or null when the line does not hold it.
     */
    public final CallConnection getCallResult(int callId) {
        return containsCallId(callId) ? this.call : null;
    }

    public final Object getHandler() {
        return this.handler;
    }

    public final int getCallId() {
        return this.callId;
    }

    public final void setCallId(int callId) {
        this.callId = callId;
    }

    /**
     * A line that belongs to a phone and holds a call.
     */
    public final boolean isValid() {
        return this.phone != null && this.call != null;
    }

    public final Phone getLine() {
        return this.phone;
    }

    /**
     * The call on this line, or null.
     */
    final Call getCall() {
        return this.call;
    }

    /**
     * The call on this line, or an IDLE call when there is none.
     */
    final Call getCurrent() {
        return this.call != null ? this.call : this.idleCall;
    }

    final void put(Call call) {
        this.call = call;
        // The line takes the stage of the call it receives, so line and call agree after every
        // put.
        this.stage = call.stage;
        if (call.getCallId() != -1) {
            this.callId = call.getCallId();
        }
    }

    final void remove(Call call) {
        // Only the call actually held is removed and any other is ignored, so a stale remove
        // cannot empty the line.
        if (this.call == call) {
            this.call = null;
            this.stage = CallStage.IDLE;
            this.callId = -1;
        }
    }

    /**
     * Drops an ended call, so the line reads IDLE again.
     */
    final void clearDisconnected() {
        if (this.call != null && this.call.stage == CallStage.DISCONNECTED) {
            remove(this.call);
        }
    }
}
