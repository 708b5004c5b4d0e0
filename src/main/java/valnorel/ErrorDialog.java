/*
 * Creates and at once shows an alert from its constructor, so constructing it is the whole use. OK
 * and cancel both go to listeners that hold the in-call screen.
 */
package valnorel;

import android.app.AlertDialog;
import android.view.WindowManager;

import com.videofon.android.app.R;
import com.valnorel.android.ui.InCallScreen;

/**
 * Shows a failed call's error code. Closing the dialog closes the in-call screen.
 */
public class ErrorDialog {

    public ErrorDialog(InCallScreen screen, CallEventResult result) {
        // With errorCode 3 the message is the failed-call text followed by " (3)".
        String message = screen.getString(R.string.incall_error_call_failed) + " (" + result.errorCode + ")";
        AlertDialog dialog = new AlertDialog.Builder(screen)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new OkClickListener(screen))
                .setOnCancelListener(new CancelClickListener(screen))
                .create();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
    }
}
