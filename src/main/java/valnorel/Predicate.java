/*
 * A condition with a single boolean evaluate method that takes no arguments.
 */
package valnorel;

interface Predicate {
	public abstract boolean evaluate();
}
