/*
 * Android LruCache whose capacity of 1048576 is counted in the units the sizer returns for each
 * entry.
 */
package valnorel;

import android.util.LruCache;

class SizedLruCache<K, V> extends LruCache<K, V>
{
	SizerInterface<K, V> sizer;
	CacheAdapter<K, V> owner;
	SizedLruCache(CacheAdapter<K, V> owner, SizerInterface<K, V> sizer)
	{
		// 1 MiB
		super(1048576);
		this.owner = owner;
		this.sizer = sizer;
	}

	@Override
	protected int sizeOf(K key, V value)
	{
		return sizer.sizeOf(key, value);
	}
}
