/*
 * Abstract view of a call leg that Call implements; CallEventResult adds the cause and the owning
 * call.
 */
package valnorel;

/**
 * One leg of a call, as the platform's Connection: its state, how long it has been up and why it
 * ended.
 */
public abstract class CallConnection {

    public abstract CallStage getState();

    /**
     * Milliseconds since the leg became active, or 0 when it never was.
     */
    public abstract long getDuration();

    public abstract DisconnectCause getStatus();
}
