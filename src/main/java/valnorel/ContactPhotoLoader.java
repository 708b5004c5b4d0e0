/*
 * Lazily creates one shared loader bound to the application context. Its LRU cache of bitmaps,
 * keyed by a long id, stays null until initialize() runs, so that call must come before any use of
 * the cache.
 */
package valnorel;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Contact photos, served as the "contactPhotos" system service of the app. initialize() sets up
 * the memory cache they are kept in.
 */
public class ContactPhotoLoader {
    private static ContactPhotoLoader instance;

    private final Context context;
    private LruCache<Long, Bitmap> photoCache;

    private ContactPhotoLoader(Context context) {
        this.context = context;
    }

    public static synchronized ContactPhotoLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ContactPhotoLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A cache of up to 1/16 of the heap, counted in bytes.
     */
    public void initialize() {
        // Example: a heap limit of 256 MiB gives maxBytes of 16 MiB.
        int maxBytes = (int) (Runtime.getRuntime().maxMemory() / 16);
        // Each call builds a new cache, so calling initialize again drops every photo cached so
        // far.
        this.photoCache = new LruCache<Long, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(Long contactId, Bitmap photo) {
                // Sizing each entry by its byte count makes the limit a byte budget rather than an
                // entry count: a 1 MiB bitmap takes 1/16 of a 16 MiB cache.
                return photo.getByteCount();
            }
        };
    }
}
