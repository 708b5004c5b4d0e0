/*
 * Macro for ENCODE that declares only ARG0 as its argument name; the keys for no-padding and for
 * the input and output formats are held as constants.
 */
package valnorel;

class EncodeMacro extends MacroBase {
  private static final String ID = FunctionType.ENCODE.toString();
  private static final String arg0Key = MacroParam.ARG0.toString();
  private static final String noPaddingKey = MacroParam.NO_PADDING.toString();
  private static final String inputFormatKey = MacroParam.INPUT_FORMAT.toString();
  private static final String outputFormatKey = MacroParam.OUTPUT_FORMAT.toString();

  public EncodeMacro()
  {
    super(ID, arg0Key);
  }
}
