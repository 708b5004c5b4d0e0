/*
 * Three plain values, compared by identity, with no data attached.
 */
package valnorel;

/**
 * Overall state of a phone line or of all lines: no call, a call ringing, or a call off-hook.
 */
public enum PhoneState {
    IDLE, RINGING, OFFHOOK
}
