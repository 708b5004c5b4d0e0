/*
 * Passes the CONTAINS function name to its MacroParent base.
 */
package valnorel;

class ContainsMacro extends MacroParent {
  private static final String ID = FunctionType.CONTAINS.toString();

  public ContainsMacro()
  {
    super(ID);
  }
}
