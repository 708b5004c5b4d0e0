/*
 * An IllegalStateException subtype that adds no state of its own.
 */
package valnorel;

class ContainerStateException extends IllegalStateException
{
}
