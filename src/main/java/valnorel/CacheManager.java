package valnorel;

/**
 * The app's cache holder. Created once in ValnorelApp.onCreate; nothing is cached through it yet.
 */
public class CacheManager {
}
