/*
 * Holds a description and, optionally, the partly parsed message, which the builders'
 * parse-and-merge methods read back and merge before rethrowing.
 */
package valnorel;

import java.io.IOException;

/**
 * Thrown when the bytes are not a valid message; carries what was parsed up to the fault.
 */
public class InvalidProtocolBufferException extends IOException {
    private Object unfinishedMessage;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public final InvalidProtocolBufferException setUnfinishedMessage(Object unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
        return this;
    }

    /**
     * Null when no partial message was set.
     */
    public final Object getUnfinishedMessage() {
        return this.unfinishedMessage;
    }
}
