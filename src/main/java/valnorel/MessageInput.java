/*
 * Reads a message stream as tags and 32-bit ints. The int that pushLimit returns is the value
 * popLimit later takes back, to end that bounded stretch of input.
 */
package valnorel;

import java.io.IOException;

/**
 * The reads PackedIntLists makes on its input; CodedInputStream implements them.
 */
public interface MessageInput {
    int readTag() throws IOException;

    int readInt32() throws IOException;

    int readRawVarint32() throws IOException;

    int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    void popLimit(int oldLimit);

    int getBytesUntilLimit();
}
