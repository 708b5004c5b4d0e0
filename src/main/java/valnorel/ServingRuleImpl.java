/*
 * Implements Marker2 with no members of its own.
 */
package valnorel;

class ServingRuleImpl implements Marker2 {

}
