/*
 * Counts the calls placed from an account, one per onCallPlaced.
 */
package valnorel;

/**
 * Counts the calls placed from one account.
 */
public class CallStatistics {
    private int placedCalls;

    public final void onCallPlaced() {
        this.placedCalls++;
    }
}
