/*
 * Marker type implemented by EntryList and EntryListBuilder; it declares no members of its own.
 */
package valnorel;

public interface EntryListOrBuilder extends MessageLiteOrBuilder {
}
