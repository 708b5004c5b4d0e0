/*
 * Class with a private constructor and no other members.
 */
package valnorel;

class UtilityHolder {
	 private UtilityHolder()
	  {
	  }
}
