/*
 * Ordinals follow declaration order, from SUCCESS at 0 to OUT_OF_SERVICE at 3.
 */
package valnorel;

/**
 * Outcome of resolving the in-call screen's intent. Anything but SUCCESS is shown in an error
 * dialog on the next resume.
 */
public enum ResolveStatus {
    SUCCESS,
    NO_PHONE_NUMBER_SUPPLIED,
    CALL_FAILED,
    OUT_OF_SERVICE
}
