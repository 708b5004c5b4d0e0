package valnorel;

/**
 * One missed call from the call log, filled in by ContactNameQueryHandler: the number, its type,
 * the date, and the contact name once the lookup has found it.
 */
class ContactEntry {
    String name;
    String number;
    String label;
    long date;

    ContactEntry(ContactNameQueryHandler handler, byte unused) {
    }
}
