/*
 * One-method interface, called with each entry's key and value.
 */
package valnorel;

/**
 * Gives the size of one cache entry, in the unit of the cache's limit.
 */
interface SizerInterface<K, V> {
    int sizeOf(K key, V value);
}
