/*
 * Common type for Envelope and EnvelopeBuilder; it declares no members of its own.
 */
package valnorel;

public interface EnvelopeOrBuilder
extends MessageLiteOrBuilder {
}
