/*
 * Marker interface that EntryBuilder implements; it adds nothing to MessageLiteOrBuilder.
 */
package valnorel;

public interface EntryOrBuilder extends MessageLiteOrBuilder {
}
