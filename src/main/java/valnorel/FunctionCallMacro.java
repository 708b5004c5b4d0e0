/*
 * Macro for FUNCTION_CALL that declares FUNCTION_CALL_NAME as its argument and keeps the
 * ContainerHandle it is given; it also holds an additional-params key.
 */
package valnorel;

class FunctionCallMacro extends MacroBase {
  private static final String ID = FunctionType.FUNCTION_CALL.toString();
  private static final String functionCallNameKey = MacroParam.FUNCTION_CALL_NAME.toString();
  private static final String additionalParamsKey = MacroParam.ADDITIONAL_PARAMS.toString();
  private final ContainerHandle ref;

  public FunctionCallMacro(ContainerHandle ref)
  {
    super(ID, functionCallNameKey);
    this.ref = ref;
  }
}
