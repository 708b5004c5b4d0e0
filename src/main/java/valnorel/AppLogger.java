/*
 * Sends errors to Android's error log and user messages to short toasts through ToastSender.
 */
package valnorel;

import android.util.Log;

/**
 * Errors for the log, messages for the user as short toasts.
 */
public final class AppLogger {

    private AppLogger() {}

    public static void logError(String tag, Exception e) {
        // String.valueOf turns a null exception message into the text "null", so Log.e never gets
        // a null message.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void showToast(int resId) {
        ToastSender.showShortAppToast(resId);
    }

    public static void showToastText(String text) {
        ToastSender.showShortAppToast(text);
    }
}
