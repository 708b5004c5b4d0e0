/*
 * Implements Marker1 with no members of its own.
 */
package valnorel;

class ServingRuleFifthImpl implements Marker1 {

}
