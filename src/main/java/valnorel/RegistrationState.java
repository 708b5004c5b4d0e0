/*
 * Three registration outcomes; their ordinals follow declaration order, NONE 0, READY 1, FAILED 2.
 */
package valnorel;

/**
 * Registration of an account with its registrar. NONE until the first answer.
 */
public enum RegistrationState {
    NONE, READY, FAILED
}
