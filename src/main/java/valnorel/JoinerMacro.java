/*
 * Macro for JOINER that declares ARG0 as its argument name; the keys for the item separator, the
 * key-value separator and the escape option are held as constants.
 */
package valnorel;

class JoinerMacro extends MacroBase {
  private static final String ID = FunctionType.JOINER.toString();
  private static final String arg0Key = MacroParam.ARG0.toString();
  private static final String itemSeparatorKey = MacroParam.ITEM_SEPARATOR.toString();
  private static final String keyValueSeparatorKey = MacroParam.KEY_VALUE_SEPARATOR.toString();
  private static final String escapeKey = MacroParam.ESCAPE.toString();

  public JoinerMacro()
  {
    super(ID, arg0Key);
  }
}
