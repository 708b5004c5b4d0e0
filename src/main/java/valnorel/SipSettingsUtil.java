/*
 * Stateless helpers that share one Random and one precompiled Pattern.
 */
package valnorel;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Small helpers of the SIP settings: unique port numbers and host name checks.
 */
public final class SipSettingsUtil {
    private static final Random RANDOM = new Random();
    /**
     * A host name of dot-separated labels, or an IPv4 address, with an optional port.
     */
    private static final Pattern FQDN = Pattern.compile(
            "^(?=.{1,253}(:|$))([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*(:[0-9]{1,5})?$");

    private SipSettingsUtil() {
    }

    /**
     * A random port number from 10000 to 59999.
     */
    public static int randomPort() {
        return 10000 + RANDOM.nextInt(50000);
    }

    public static boolean isValidFqdn(String host) {
        return FQDN.matcher(host).matches();
    }
}
