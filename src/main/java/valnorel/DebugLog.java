/*
 * Thin wrappers over android.util.Log. v, d and i take varargs and pass them through throwableOf
 * and format, so a lone Throwable becomes the logged exception and any other arguments fill a
 * format string. The other methods log the message as given, turning null into the text "null"
 * with String.valueOf.
 */
package valnorel;

import android.util.Log;

/**
 * The app's log. Messages with arguments are format strings; a single Throwable argument is
 * logged with its stack trace instead.
 */
public final class DebugLog {

    private DebugLog() {}

    public static void v(String tag, String msg, Object... args) {
        Throwable tr = throwableOf(args);
        // Log.v with a null Throwable logs just the message.
        Log.v(tag, format(msg, args), tr);
    }

    public static void d(String tag, String msg, Object... args) {
        Throwable tr = throwableOf(args);
        Log.d(tag, format(msg, args), tr);
    }

    public static void i(String tag, String msg, Object... args) {
        Throwable tr = throwableOf(args);
        Log.i(tag, format(msg, args), tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }

    /**
     * A call with a Throwable as its static type picks the Throwable overload above. This one
     * receives a lone Throwable only as a plain Object, and then format returns the message
     * unchanged and the Throwable is not logged.
     */
    public static void log(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    private static Throwable throwableOf(Object[] args) {
        // Example: args {e} give e; args {e, 1} give null, so e is then treated as an ordinary
        // format argument.
        return args.length == 1 && args[0] instanceof Throwable ? (Throwable) args[0] : null;
    }

    private static String format(String msg, Object[] args) {
        // Example: d(tag, "n=%d", 5) logs n=5. With no arguments the message is returned
        // untouched, so a literal % in it is never parsed.
        if (args.length == 0 || throwableOf(args) != null) {
            return String.valueOf(msg);
        }
        // A pattern that doesn't match its arguments makes String.format throw.
        return String.format(msg, args);
    }
}
