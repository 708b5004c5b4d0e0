/*
 * Mutable holder whose public fields are written directly, with no accessors or checks.
 */
package valnorel;

/**
 * A call's caller-info lookup: the contact found so far, and whether the lookup has finished.
 */
public class CallerInfo {
    public ContactInfo contactInfo;
    public boolean isFinal;
}
