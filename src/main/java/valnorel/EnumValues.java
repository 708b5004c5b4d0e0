/*
 * Has no constants, so getNumber (which would return ordinal) is never reached, and forNumber
 * ignores its argument.
 */
package valnorel;

/**
 * The enum EnumLookupImpl looks up. No message names a value of it, so every number reads as
 * unknown.
 */
public enum EnumValues implements EnumValue {
    ;

    @Override
    public final int getNumber() {
        return ordinal();
    }

    public static EnumValues forNumber(int value) {
        return null;
    }
}
