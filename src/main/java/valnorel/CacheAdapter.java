/*
 * Backs CacheInterface with an Android LRU cache that measures each entry's size through the given
 * sizer.
 */
package valnorel;

import android.util.LruCache;

class CacheAdapter<K, V> implements CacheInterface<K, V>
{
  private LruCache<K, V> lruCache;

  CacheAdapter(SizerInterface<K, V> sizerInstance)
  {
    this.lruCache = new SizedLruCache<K,V>(this, sizerInstance);
  }
}
