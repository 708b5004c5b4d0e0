/*
 * Reverse-lookup contract from a number to an EnumLite constant.
 */
package valnorel;

/**
 * Finds an enum constant by its number; null when the number is unknown.
 */
public interface EnumLiteMap<T extends EnumLite> {
    T findValueByNumber(int number);
}
