package valnorel;

/**
 * Finds an enum constant by its number; null when the number is unknown.
 */
public interface bbq<T extends bbp> {
    T bo(int number);
}
