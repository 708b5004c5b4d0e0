/*
 * Declares an empty interface with no methods or constants.
 */
package valnorel;

interface Marker {}
