/*
 * Contract parallel to EnumLite: an enum reports its numeric code.
 */
package valnorel;

/**
 * An enum of a message field, written as its number.
 */
public interface EnumValue {
    int getNumber();
}
