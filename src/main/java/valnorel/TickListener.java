/*
 * One-method callback interface with no state.
 */
package valnorel;

/**
 * Told on each CallTimer tick, with the call's duration in seconds.
 */
public interface TickListener {
    void onTick(long seconds);
}
