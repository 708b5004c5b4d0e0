/*
 * A TagFilter implementation with no members of its own.
 */
package valnorel;

class ContainerTagMarker implements TagFilter{}
