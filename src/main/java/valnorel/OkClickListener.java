/*
 * Dialog click listener bound to one InCallScreen that it passes to a static call.
 */
package valnorel;

import android.content.DialogInterface;

import com.valnorel.android.ui.InCallScreen;

/**
 * OK on an in-call error dialog closes the dialog and the in-call screen.
 */
public class OkClickListener implements DialogInterface.OnClickListener {
    final InCallScreen screen;

    public OkClickListener(InCallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whatever the value of which, every button wired to this listener runs the same call with
        // the stored screen.
        InCallScreen.dismissErrorAndEnd(screen);
    }
}
