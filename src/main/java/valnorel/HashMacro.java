/*
 * Macro for HASH that declares ARG0 as its argument name; the keys for the algorithm and the input
 * format are held as constants.
 */
package valnorel;

class HashMacro extends MacroBase {
  private static final String ID = FunctionType.HASH.toString();
  private static final String arg0Key = MacroParam.ARG0.toString();
  private static final String algorithmKey = MacroParam.ALGORITHM.toString();
  private static final String inputFormatKey = MacroParam.INPUT_FORMAT.toString();

  public HashMacro()
  {
    super(ID, arg0Key);
  }
}
