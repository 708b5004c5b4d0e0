/*
 * Static helper, not instantiable, that reads the system clock on each call.
 */
package valnorel;

/**
 * The wall clock, in milliseconds since the epoch.
 */
public final class TimeUtils {

    private TimeUtils() {}

    public static long nowMillis() {
        return System.currentTimeMillis();
    }
}
