/*
 * Ordinals run from VERBOSE at 0 to ERROR at 4.
 */
package valnorel;

/**
 * Log levels, declared from the most to the least detailed.
 */
enum LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR;
}
