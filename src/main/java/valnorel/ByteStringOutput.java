/*
 * Byte stream whose contents become a LiteralByteString; build and toByteData are the same
 * conversion under other names.
 */
package valnorel;

import java.io.ByteArrayOutputStream;

/**
 * Collects written bytes into a ByteString; the sink behind the unknown-field output of a parse.
 */
public class ByteStringOutput extends ByteArrayOutputStream {
    ByteStringOutput() {
        // Starts with room for 32 bytes and grows as writes need more.
        super(32);
    }

    public final LiteralByteString toByteString() {
        // An empty buffer gives the shared EMPTY instead of a new object.
        return size() == 0 ? ByteString.EMPTY : new LiteralByteString(toByteArray());
    }

    public final LiteralByteString build() {
        return toByteString();
    }

    public final LiteralByteString toByteData() {
        return toByteString();
    }
}
