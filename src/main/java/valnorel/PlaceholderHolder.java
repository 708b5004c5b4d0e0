/*
 * Empty class that declares no fields, methods or constructors.
 */
package valnorel;

public class PlaceholderHolder {}
