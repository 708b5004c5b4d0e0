package valnorel;

/**
 * The one concrete byte string; every factory of ByteString makes one of these.
 */
public final class LiteralByteString extends ByteData {
    public static final LiteralByteString agr = EMPTY;

    LiteralByteString(byte[] bytes) {
        super(bytes);
    }
}
