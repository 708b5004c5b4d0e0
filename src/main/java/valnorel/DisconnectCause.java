/*
 * Bare enum of call-end causes; the constants carry no values or behavior.
 */
package valnorel;

/**
 * Why a call ended.
 */
public enum DisconnectCause {
    NOT_DISCONNECTED, NORMAL, LOCAL, INCOMING_MISSED, INCOMING_REJECTED, OUT_OF_SERVICE, ERROR_UNSPECIFIED
}
