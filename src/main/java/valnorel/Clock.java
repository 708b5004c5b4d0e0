/*
 * Interface that lets callers read the time through an injectable source.
 */
package valnorel;

/**
 * Source of the current time, in milliseconds since the epoch.
 */
interface Clock {
    long currentTimeMillis();
}
