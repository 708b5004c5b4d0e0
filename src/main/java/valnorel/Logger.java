/*
 * Declares one method per LogLevel value, a warning variant that carries a Throwable, and getLevel
 * to read a level.
 */
package valnorel;

/**
 * Logs a message at one of the LogLevel levels.
 */
interface Logger {
    void error(String message);

    void warn(String message);

    void warnWithThrowable(String message, Throwable throwable);

    void info(String message);

    void debug(String message);

    void verbose(String message);

    LogLevel getLevel();
}
