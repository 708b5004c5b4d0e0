/*
 * Two empty constructors over AbstractMessage; the byte argument of the second is ignored.
 */
package valnorel;

/**
 * Base of the immutable messages MetricsSnapshot, ProfileConfig and StatusReport.
 */
public abstract class GeneratedMessageLite extends AbstractMessage {
    protected GeneratedMessageLite() {
    }

    protected GeneratedMessageLite(byte unused) {
    }
}
