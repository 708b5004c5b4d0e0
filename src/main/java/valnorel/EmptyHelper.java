/*
 * Class with no members.
 */
package valnorel;

class EmptyHelper {

}
