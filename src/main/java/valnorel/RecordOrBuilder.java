/*
 * Marker type implemented by RecordBuilder; it declares no members of its own.
 */
package valnorel;

public interface RecordOrBuilder extends MessageLiteOrBuilder {
}
