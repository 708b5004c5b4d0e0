/*
 * A Predicate whose evaluate method returns true on every call.
 */
package valnorel;

class AlwaysTrueCondition implements Predicate
{
  public final boolean evaluate()
  {
    return true;
  }
}
