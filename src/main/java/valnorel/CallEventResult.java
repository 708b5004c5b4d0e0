/*
 * Adds the disconnect cause, an error code and the owning call to a leg; getCause and getSession
 * forward to the abstract getters.
 */
package valnorel;

/**
 * A leg as handed to the disconnect listeners: the cause, the engine's error code and the call it
 * belonged to.
 */
public abstract class CallEventResult extends CallConnection {
    /**
     * SIP code the call failed with; 0 for a plain hang-up.
     */
    public int errorCode;

    public abstract DisconnectCause getDisconnectCause();

    public final DisconnectCause getCause() {
        return getDisconnectCause();
    }

    public abstract Call getCall();

    public final Call getSession() {
        return getCall();
    }
}
