// Stand-in for the native SIP/media engine library's CallDirection enum (direction of an accepted call).
package valnorel;

public enum CallDirection {
    OUTGOING_CALL, INCOMMING_CALL
}
