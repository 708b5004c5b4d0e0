/*
 * Holds no state, and its private constructor blocks any instantiation.
 */
package valnorel;

public final class CacheProtos {

    private CacheProtos() {
    }
}
