/*
 * Common type of the message and its builder, adding no members of its own.
 */
package valnorel;

public interface IntListMessageOrBuilder extends MessageLiteOrBuilder
{
}
