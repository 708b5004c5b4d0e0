/*
 * Contract for enums that expose a numeric code through getNumber.
 */
package valnorel;

/**
 * An enum of a message field, written as its number getNumber().
 */
public interface EnumLite {
    int getNumber();
}
