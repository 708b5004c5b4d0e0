/*
 * Appends comma-separated entries to one growing line and logs the whole line at debug level after
 * each append.
 */
package valnorel;

/**
 * Collects the steps of one call event for the verbose log.
 */
public class CallEventLog {
    private final StringBuilder text = new StringBuilder();

    public final void append(String entry) {
        // No separator is added before the first entry.
        if (this.text.length() > 0) {
            this.text.append(", ");
        }
        this.text.append(entry);
        android.util.Log.d("CallEventLog", this.text.toString());
    }
}
