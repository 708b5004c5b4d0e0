package valnorel;

/**
 * Marker interface for caches with no members; implementers add nothing here.
 */
interface CacheInterface<K, V> {

}
