/*
 * ByteString subclass whose constructor passes the given bytes straight to ByteString.
 */
package valnorel;

/**
 * The bytes of fields a message doesn't know, kept as read so they are written back unchanged.
 */
public class UnknownFieldSet extends ByteString {
    UnknownFieldSet(byte[] bytes) {
        super(bytes);
    }
}
