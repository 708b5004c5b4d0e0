/*
 * A plain three-value enum, listed from no lock up to the fullest one.
 */
package valnorel;

/**
 * The wake lock the app holds: none, the CPU only, or the CPU and a bright screen.
 */
public enum WakeState {
    SLEEP,
    PARTIAL,
    FULL
}
