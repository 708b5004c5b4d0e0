/*
 * Checks size-based LRU eviction with a sizer that counts array length. a and b take 400 KiB each,
 * 800 KiB in all. Reading a makes b the least recently used. Adding c would bring the total to
 * 1200 KiB, above the 1024 KiB limit, so b is evicted and 800 KiB remain.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cache holds 1 MiB as its sizer counts it, and evicts the least recently used entries past
 * that.
 */
@RunWith(RobolectricTestRunner.class)
public class SizedLruCacheTest {
    @Test
    public void evictsLeastRecentlyUsedBySize() {
        SizerInterface<String, byte[]> sizer = (key, value) -> value.length;
        SizedLruCache<String, byte[]> cache = new SizedLruCache<>(new CacheAdapter<>(sizer), sizer);
        cache.put("a", new byte[400 * 1024]);
        cache.put("b", new byte[400 * 1024]);
        cache.get("a");
        cache.put("c", new byte[400 * 1024]);

        assertNull(cache.get("b"));
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("c"));
        assertEquals(800 * 1024, cache.size());
    }
}
