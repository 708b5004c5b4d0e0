/*
 * Holds one blanked flag and turns its changes into wake state calls on ValnorelApp.
 */
package valnorel;

import com.valnorel.android.phone.ValnorelApp;

/**
 * Lets the screen go dark while the phone is held to the ear: a blanked screen gives up the
 * bright-screen wake lock, and unblanking picks the wake state for the call again.
 */
public class ScreenStateManager {
    private final ValnorelApp app;
    private boolean blanked;

    public ScreenStateManager(ValnorelApp app) {
        this.app = app;
    }

    final void setScreenBlanked(boolean blanked) {
        // Only a change acts, so repeating the same value leaves the wake state alone. The flag
        // starts false, so a first call with false does nothing.
        if (blanked != this.blanked) {
            this.blanked = blanked;
            if (blanked) {
                this.app.setWakeState(WakeState.SLEEP);
            } else {
                this.app.updateWakeState();
            }
        }
    }
}
