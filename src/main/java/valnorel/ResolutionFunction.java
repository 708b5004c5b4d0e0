/*
 * Defines a function under the RESOLUTION type name that keeps the Android Context given to its
 * constructor.
 */
package valnorel;

import android.content.Context;

class ResolutionFunction extends MacroBase {
    private static final String ID = FunctionType.RESOLUTION.toString();
    private final Context mContext;

    public ResolutionFunction(Context context) {
        super(ID);
        mContext = context;
    }
}
