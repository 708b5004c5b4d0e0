/*
 * Macro for GTM_VERSION that declares no arguments.
 */
package valnorel;

class GtmVersionMacro extends MacroBase {
  private static final String ID = FunctionType.GTM_VERSION.toString();

  public GtmVersionMacro()
  {
    super(ID);
  }
}
