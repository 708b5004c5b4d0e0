/*
 * Macro for LANGUAGE that declares no arguments.
 */
package valnorel;

class LanguageMacro extends MacroBase {
  private static final String ID = FunctionType.LANGUAGE.toString();

  public LanguageMacro()
  {
    super(ID);
  }
}
