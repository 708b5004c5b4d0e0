/*
 * Implements Marker4 with no members of its own.
 */
package valnorel;

class ServingRuleAltImpl implements Marker4 {

}
