/*
 * Macro for DEVICE_NAME that declares no arguments.
 */
package valnorel;

class DeviceNameMacro extends MacroBase {
  private static final String ID = FunctionType.DEVICE_NAME.toString();

  public DeviceNameMacro()
  {
    super(ID);
  }
}
