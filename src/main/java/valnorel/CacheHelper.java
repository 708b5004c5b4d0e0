package valnorel;

/**
 * Has no members; being package-private, it is visible only within valnorel.
 */
class CacheHelper {
}
