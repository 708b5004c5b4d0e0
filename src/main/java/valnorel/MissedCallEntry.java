/*
 * Plain holder with package-private fields that other code assigns directly. The constructor sets
 * none of them, so they start as null and 0.
 */
package valnorel;

/**
 * One missed call from the call log, filled in by ContactNameQueryHandler: the number, its type,
 * the date, and the contact name once the lookup has found it.
 */
class MissedCallEntry {
    String name;
    String number;
    String type;
    long date;

    MissedCallEntry(ContactNameQueryHandler handler, byte unused) {
    }
}
