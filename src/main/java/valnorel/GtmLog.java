/*
 * Static facade over the replaceable logger field. log goes to debug level, and assigning a new
 * Logger redirects all later calls.
 */
package valnorel;

/**
 * Static entry to the shared logger.
 */
final class GtmLog {
    static Logger logger = new GtmLogger();

    private GtmLog() {}

    static void log(String message) {
        logger.debug(message);
    }

    static void verbose(String message) {
        logger.verbose(message);
    }

    static void info(String message) {
        logger.info(message);
    }
}
