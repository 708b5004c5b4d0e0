/*
 * Declares an empty class that only implements the empty Marker7 interface.
 */
package valnorel;

class Marker6 implements Marker7 {
}
