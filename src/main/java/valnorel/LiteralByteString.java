/*
 * Wraps a byte array through ByteData's constructor and adds nothing else.
 */
package valnorel;

/**
 * The one concrete byte string; every factory of ByteString makes one of these.
 */
public final class LiteralByteString extends ByteData {
    LiteralByteString(byte[] bytes) {
        super(bytes);
    }
}
