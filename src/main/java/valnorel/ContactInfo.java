/*
 * Plain holder of a caller's contact details, filled in field by field by its users; it has no
 * behaviour of its own.
 */
package valnorel;

/**
 * What the contacts know about a caller: the name and the kind of number, as the call log stores
 * them.
 */
public class ContactInfo {
    public String name;
    public String phoneNumber;
    public int numberType;
    public String numberLabel;
}
