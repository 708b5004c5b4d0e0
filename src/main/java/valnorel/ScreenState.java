/*
 * Plain enum with no fields or methods beyond its three constants.
 */
package valnorel;

/**
 * What the in-call screen shows: a call, a call that has just ended, or nothing yet.
 */
public enum ScreenState {
    UNDEFINED,
    NORMAL,
    CALL_ENDED
}
