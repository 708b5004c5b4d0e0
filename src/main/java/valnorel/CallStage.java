/*
 * Lists the stages a call or line passes through, with checks that tell live and ringing stages
 * apart.
 */
package valnorel;

/**
 * State of a call or of a call line, as in the platform's Call.State.
 */
public enum CallStage {
    IDLE, ACTIVE, HOLDING, DIALING, ALERTING, INCOMING, WAITING, DISCONNECTED, DISCONNECTING, TRANSFERRING;

    /**
     * A call that is neither idle nor ended or ending.
     */
    public boolean isAlive() {
        return !(this == IDLE || this == DISCONNECTED || this == DISCONNECTING);
    }

    public boolean isRinging() {
        return this == INCOMING || this == WAITING;
    }
}
