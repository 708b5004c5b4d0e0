/*
 * Switches the AudioManager mode as calls go on and off hold: MODE_NORMAL while the call is held,
 * MODE_IN_COMMUNICATION otherwise.
 */
package valnorel;

import android.content.Context;
import android.media.AudioManager;

import com.valnorel.android.ui.InCallScreen;

/**
 * Keeps the audio in communication mode while a call is up and leaves it while the call is on
 * hold. It is disabled while the proximity handling looks after the audio.
 */
public class AudioRouteController {
    private final AudioManager audioManager;
    /**
     * Starts true; while it is false, setHoldActive leaves the mode untouched so the proximity
     * handling keeps control of it.
     */
    private boolean enabled = true;

    public AudioRouteController(InCallScreen screen) {
        this.audioManager = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setHoldActive(boolean holdActive) {
        if (!enabled) {
            return;
        }
        audioManager.setMode(holdActive ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
    }
}
