/*
 * Macro for the CUSTOM_VAR function that declares NAME as its argument and keeps the MacroCache it
 * is given; it also holds a default-value key.
 */
package valnorel;

class CustomVarMacro extends MacroBase {
  private static final String ID = FunctionType.CUSTOM_VAR.toString();
  private static final String NAME = MacroParam.NAME.toString();
  private static final String defaultValueKey = MacroParam.DEFAULT_VALUE.toString();
  private final MacroCache store;

  public CustomVarMacro(MacroCache store)
  {
    super(ID, NAME);
    this.store = store;
  }
}
