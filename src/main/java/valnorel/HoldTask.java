/*
 * Thread that runs two static InCallScreen steps in order, marking hold in progress before the
 * refresh. Start it with start; calling run directly would run both steps on the caller's thread.
 */
package valnorel;

import com.valnorel.android.ui.InCallScreen;

/**
 * Toggles hold off the main thread, since the engine answers the re-INVITE first. The screen is
 * refreshed on its handler afterwards.
 */
public class HoldTask extends Thread {
    final InCallScreen screen;

    public HoldTask(InCallScreen screen, byte unused) {
        this.screen = screen;
    }

    @Override
    public void run() {
        InCallScreen.markHoldInProgress(screen);
        InCallScreen.refreshAfterHold(screen);
    }
}
