/*
 * Marker type shared by KeyValue and KeyValueBuilder; it adds nothing to MessageLiteOrBuilder.
 */
package valnorel;

public interface KeyValueOrBuilder extends MessageLiteOrBuilder {
}
