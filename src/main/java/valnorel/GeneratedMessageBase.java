/*
 * Adds nothing to AbstractMessage; the byte constructor argument is ignored.
 */
package valnorel;

/**
 * Base of the immutable message IntListMessage2.
 */
public abstract class GeneratedMessageBase extends AbstractMessage {
    protected GeneratedMessageBase() {
    }

    protected GeneratedMessageBase(byte unused) {
    }
}
