/*
 * Converts between strings and UTF-8 bytes and computes hash codes for booleans, longs, enums and
 * enum lists. All of these are static methods that keep no state, and each alias forwards to one
 * core conversion.
 */
package valnorel;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.util.List;

/**
 * UTF-8 and hashing helpers the messages share. MessageUtil, BytesUtil, TextCodec, ProtoUtil,
 * WireUtil, HashUtils and Hashing are the same helpers under the names their callers use.
 */
public class Internal {
    public static final byte[] EMPTY = new byte[0];
    /**
     * Both names refer to the same zero-length array.
     */
    public static final byte[] EMPTY_BYTES = EMPTY;

    Internal() {
    }

    // True when the bytes decode as UTF-8 with no malformed or truncated sequence.
    public static boolean isValidUtf8(byte[] bytes) {
        try {
            ByteString.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    /**
     * Malformed bytes are replaced rather than rejected, as new String does with a Charset; call
     * isValidUtf8 first to tell the difference.
     */
    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, ByteString.UTF_8);
    }

    public static String decodeUtf8(byte[] bytes) {
        return toStringUtf8(bytes);
    }

    public static String bytesToString(byte[] bytes) {
        return toStringUtf8(bytes);
    }

    public static String toUtf8String(byte[] bytes) {
        return toStringUtf8(bytes);
    }

    public static byte[] toByteArray(String text) {
        return text.getBytes(ByteString.UTF_8);
    }

    public static byte[] encodeUtf8(String text) {
        return toByteArray(text);
    }

    public static byte[] toBytes(String text) {
        return toByteArray(text);
    }

    public static byte[] toUtf8Bytes(String text) {
        return toByteArray(text);
    }

    public static byte[] defaultBytes(String text) {
        return toByteArray(text);
    }

    public static int hashBoolean(boolean b) {
        // These are the same constants Boolean.hashCode uses.
        return b ? 1231 : 1237;
    }

    public static int hashLong(long n) {
        // Folds the high 32 bits into the low 32 by XOR, matching Long.hashCode.
        return (int) (n ^ (n >>> 32));
    }

    public static int hashEnum(EnumValue e) {
        return e.getNumber();
    }

    public static int hashEnumLite(EnumLite e) {
        return e.getNumber();
    }

    public static int hashList(List<? extends EnumValue> list) {
        // Starts at 1 and folds each enum number in by 31, as List.hashCode does. For numbers 1
        // then 2 the result is 31 * 32 + 2 = 994, and an empty list gives 1.
        int hash = 1;
        for(EnumValue e : list) {
            hash = 31 * hash + hashEnum(e);
        }
        return hash;
    }

    public static int hashEnumLiteList(List<? extends EnumLite> list) {
        int hash = 1;
        for(EnumLite e : list) {
            hash = 31 * hash + hashEnumLite(e);
        }
        return hash;
    }
}
