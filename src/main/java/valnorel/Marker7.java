/*
 * Declares an empty interface, which the empty Marker6 class implements.
 */
package valnorel;

interface Marker7 {}
