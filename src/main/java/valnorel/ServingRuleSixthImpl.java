/*
 * Extends Marker6 with no members of its own.
 */
package valnorel;

class ServingRuleSixthImpl extends Marker6 {

}
