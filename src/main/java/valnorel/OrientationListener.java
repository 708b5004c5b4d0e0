/*
 * Callback interface; OrientationController calls it only when the reported code changes.
 */
package valnorel;

/**
 * Told by OrientationController when the device turns: 0 unknown, 1 upright, 2 flat.
 */
public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
