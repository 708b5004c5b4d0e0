/*
 * Passes the GREATER_EQUALS function name to its comparison macro base.
 */
package valnorel;

class GreaterEqualsMacro extends ComparisonMacroBase {
  private static final String ID = FunctionType.GREATER_EQUALS.toString();

  public GreaterEqualsMacro()
  {
    super(ID);
  }
}
