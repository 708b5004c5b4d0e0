/*
 * Passes the GREATER_THAN function name to its comparison macro base.
 */
package valnorel;

class GreaterThanMacro extends ComparisonMacroBase {
  private static final String ID = FunctionType.GREATER_THAN.toString();

  public GreaterThanMacro()
  {
    super(ID);
  }
}
