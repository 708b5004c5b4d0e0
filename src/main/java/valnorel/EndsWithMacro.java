/*
 * Passes the ENDS_WITH function name to its MacroParent base.
 */
package valnorel;

class EndsWithMacro extends MacroParent {
  private static final String ID = FunctionType.ENDS_WITH.toString();

  public EndsWithMacro()
  {
    super(ID);
  }
}
