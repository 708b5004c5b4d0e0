/*
 * Dialog cancel listener bound to one InCallScreen; cancelling passes that screen to the static
 * InCallScreen.dismissErrorAndEnd.
 */
package valnorel;

import android.content.DialogInterface;

import com.valnorel.android.ui.InCallScreen;

/**
 * Cancelling an in-call error dialog, e.g. with back, ends like OK.
 */
public class CancelClickListener implements DialogInterface.OnCancelListener {
    final InCallScreen screen;

    public CancelClickListener(InCallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The method is static, so the held screen is passed in explicitly.
        InCallScreen.dismissErrorAndEnd(screen);
    }
}
