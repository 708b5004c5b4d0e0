/*
 * Shows short or long toasts from a resource id or a string. The caller's context is used when
 * given, otherwise the application context of the app instance fetched once when the class loads.
 * Every method catches runtime exceptions from building or showing the toast and only logs them.
 */
package valnorel;

import android.content.Context;
import android.widget.Toast;

import com.valnorel.android.phone.ValnorelApp;

public final class ToastSender {
    public static void showShortToast(final Context context, final int resId) {
        try {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } catch(RuntimeException re) {
            logToastError(re);
        }
    }

    public static void showLongToast(final Context context, final int resId) {
        try {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        } catch(RuntimeException re) {
            logToastError(re);
        }
    }

    public static void showLongToast(final Context context, final String str) {
        try {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        } catch(RuntimeException re) {
            logToastError(re);
        }
    }
    
    public static void showShortAppToast(final int resId) {
        try {
            final Context context = app.getApplicationContext();
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } catch(RuntimeException re) {
            logToastError(re);
        }
    }
    
    public static void showShortAppToast(final String str) {
        try {
            final Context context = app.getApplicationContext();
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        } catch(RuntimeException re) {
            logToastError(re);
        }
    }

    /**
     * Read at class initialization. If getAppInstance returns null then, the app-toast methods
     * throw NullPointerException, which their catch logs.
     */
    private static final ValnorelApp app = ValnorelApp.getAppInstance();

    private static void logToastError(final Exception exc) {
        DebugLog.error("ToastSender", "Could not send crash Toast", exc);
    }
}
