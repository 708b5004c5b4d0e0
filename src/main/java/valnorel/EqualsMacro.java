/*
 * Passes the EQUALS function name to its MacroParent base.
 */
package valnorel;

class EqualsMacro extends MacroParent {
  private static final String ID = FunctionType.EQUALS.toString();

  public EqualsMacro()
  {
    super(ID);
  }
}
