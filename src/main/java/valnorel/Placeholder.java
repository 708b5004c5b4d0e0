/*
 * An empty final class that declares no fields or methods.
 */
package valnorel;

public final class Placeholder {}
