package valnorel;

/**
 * The one concrete byte string; every factory of ByteString makes one of these.
 */
public final class bai extends ByteData {
    public static final bai agr = EMPTY;

    bai(byte[] bytes) {
        super(bytes);
    }
}
