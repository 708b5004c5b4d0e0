/*
 * RuleMarkerExt implementation with no members.
 */
package valnorel;

class RuleMarker implements RuleMarkerExt{
}
