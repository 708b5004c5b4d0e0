/*
 * Same reverse-lookup contract as EnumLiteMap, but over EnumValue types.
 */
package valnorel;

/**
 * Finds an enum constant by its number; null when the number is unknown.
 */
public interface EnumLookup<T extends EnumValue> {
    T findValueByNumber(int number);
}
