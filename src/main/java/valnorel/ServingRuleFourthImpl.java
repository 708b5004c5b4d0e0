/*
 * Implements Marker3 with no members of its own.
 */
package valnorel;

class ServingRuleFourthImpl implements Marker3 {

}
