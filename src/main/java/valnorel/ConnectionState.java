/*
 * Two values; ConnectivityMonitor sets one at construction, on reconnect and on a disconnect
 * report.
 */
package valnorel;

/**
 * Network connection state reported by ConnectivityMonitor.
 */
public enum ConnectionState {
    NOT_CONNECTED, CONNECTED
}
