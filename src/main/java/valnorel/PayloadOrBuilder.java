/*
 * Marker interface implemented by Payload and PayloadBuilder; it adds no members.
 */
package valnorel;

public interface PayloadOrBuilder extends MessageLiteOrBuilder {
}
