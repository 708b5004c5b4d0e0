/*
 * Macro for DEVICE_ID that declares no arguments and keeps an Android Context.
 */
package valnorel;

import android.content.Context;

class DeviceIdMacro extends MacroBase {
  private static final String ID = FunctionType.DEVICE_ID.toString();
  private final Context mContext;
  public DeviceIdMacro(Context mContext)
  {
    super(ID);
    this.mContext = mContext;
  }
}
