package valnorel;

import android.content.Context;

/**
 * Macro with no required argument names; keeps a context and the COMPONENT key.
 */
class InstallReferrerMacro extends MacroBase {
  private static final String ID = FunctionType.INSTALL_REFERRER.toString();
  private static final String componentKey = MacroParam.COMPONENT.toString();
  private final Context context;

  public InstallReferrerMacro(Context context)
  {
    super(ID);
    this.context = context;
  }
}
