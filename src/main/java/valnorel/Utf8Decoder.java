/*
 * Decodes bytes as UTF-8, using the charset name on legacy platforms and a cached Charset
 * otherwise. If the name lookup fails, it falls back to the platform default charset.
 */
package valnorel;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class Utf8Decoder {
	
	private Utf8Decoder() {}

	public static String decodeUtf8(final byte[] text) {
        String decoded;

        try {C:
        {
        	String s;
            if (DeviceInfo.isLegacyPlatform()) {
                decoded = new String(text, "UTF-8");
            } else {
                s = new String(text, UTF8_CHARSET);
                decoded = s;
            }
        }} catch (UnsupportedEncodingException e) {
            decoded = new String(text);
        }

        return decoded;
    }

	private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
	
}
