package valnorel;

/**
 * An enum of a message field, written as its number kY().
 */
public interface EnumLite {
    int kY();
}
