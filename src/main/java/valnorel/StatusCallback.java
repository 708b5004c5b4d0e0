/*
 * Single-method listener whose onStatusChanged takes no arguments and returns nothing.
 */
package valnorel;

// status callback

public interface StatusCallback {

    void onStatusChanged();

}
