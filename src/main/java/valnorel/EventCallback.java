/*
 * Callback interface with a single no-argument method, onEvent, that returns nothing.
 */
package valnorel;

public interface EventCallback {
    void onEvent();
}
