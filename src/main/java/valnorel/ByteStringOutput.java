package valnorel;

import java.io.ByteArrayOutputStream;

/**
 * Collects written bytes into a ByteString; the sink behind the unknown-field output of a parse.
 */
public class ByteStringOutput extends ByteArrayOutputStream {
    ByteStringOutput() {
        super(32);
    }

    public final bai toByteString() {
        return size() == 0 ? ByteString.EMPTY : new bai(toByteArray());
    }

    public final bai build() {
        return toByteString();
    }

    public final bai toByteData() {
        return toByteString();
    }

    public final bai sn() {
        return toByteString();
    }
}
