/*
 * Forwards to DebugLog.error, using the exception's message as the text and passing the exception
 * along.
 */
package valnorel;

/**
 * Logs an exception that is caught and then dropped.
 */
public final class ExceptionLogger {

    private ExceptionLogger() {}

    public static void log(String tag, Exception e) {
        DebugLog.error(tag, e.getMessage(), e);
    }
}
