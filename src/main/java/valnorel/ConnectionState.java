package valnorel;

/**
 * Network connection state reported by CallNotificationManager.
 */
public enum ConnectionState {
    NOT_CONNECTED, CONNECTED
}
