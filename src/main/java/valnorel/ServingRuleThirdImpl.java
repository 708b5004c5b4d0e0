/*
 * Implements Marker5 with no members of its own.
 */
package valnorel;

class ServingRuleThirdImpl implements Marker5 {

}
