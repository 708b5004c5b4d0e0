/*
 * Holds the array it is given without copying it, and offers UTF-8 conversion, joining and
 * byte-wise equality. Joining gives either a new LiteralByteString or one of its operands
 * unchanged.
 */
package valnorel;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Immutable run of bytes: string and bytes fields, and the unknown fields a message keeps. Every
 * instance is a LiteralByteString, so one value serves every name the messages give it
 * (UnknownFieldSet, ByteData, LiteralByteString).
 */
public class ByteString {
    static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Shared empty value; ByteStringOutput returns it for an empty buffer.
     */
    public static final LiteralByteString EMPTY = new LiteralByteString(new byte[0]);

    /**
     * Package-visible so that concat and equals can read another instance's array directly.
     */
    final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static LiteralByteString copyFromUtf8(String text) {
        return new LiteralByteString(text.getBytes(UTF_8));
    }

    public static ByteCollector newOutput() {
        return new ByteCollector();
    }

    public static ByteCollector newBuilder() {
        return new ByteCollector();
    }

    public final int size() {
        return this.bytes.length;
    }

    public final String toStringUtf8() {
        return new String(this.bytes, UTF_8);
    }

    public final boolean isValidUtf8() {
        return Internal.isValidUtf8(this.bytes);
    }

    // The bytes of this followed by the bytes of other; used to merge unknown fields.
    public final LiteralByteString concat(ByteString other) {
        // When either side is empty, the other operand itself is returned with no copy; for
        // example, 3 bytes joined with an empty value gives back the 3-byte instance.
        if(other.size() == 0) {
            return (LiteralByteString) this;
        }
        if(size() == 0) {
            return (LiteralByteString) other;
        }
        // Example: 2 bytes followed by 3 bytes give a 5-byte array, with this at indexes 0 to 1
        // and other at 2 to 4.
        byte[] joined = Arrays.copyOf(this.bytes, this.bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, this.bytes.length, other.bytes.length);
        return new LiteralByteString(joined);
    }

    public final LiteralByteString mergeFrom(ByteString other) {
        return concat(other);
    }

    public final LiteralByteString merge(ByteString other) {
        return concat(other);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof ByteString && Arrays.equals(this.bytes, ((ByteString) obj).bytes));
    }

    @Override
    public final int hashCode() {
        // A hash of 0 is reported as 1, so hashCode never returns 0; equal byte contents still
        // hash alike.
        int h = Arrays.hashCode(this.bytes);
        return h == 0 ? 1 : h;
    }
}
