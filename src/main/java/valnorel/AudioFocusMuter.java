/*
 * Reacts to the focus changes AudioListener forwards: a loss mutes an engine that is not already
 * muted, and a gain unmutes only what this class muted itself.
 */
package valnorel;

import android.media.AudioManager;

/**
 * Mutes the engine while another app has taken the audio focus, and unmutes it when the focus
 * comes back, unless the user had muted it.
 */
public class AudioFocusMuter {
    private final VoipContext engine;
    /**
     * True only while the current mute was set here; a mute the user set earlier leaves it false,
     * so a gain never undoes it.
     */
    private boolean mutedHere;

    public AudioFocusMuter(VoipContext engine) {
        this.engine = engine;
    }

    final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (this.mutedHere) {
                this.engine.setMute(false);
                this.mutedHere = false;
            }
        } else if (!this.engine.isMuted()) {
            this.engine.setMute(true);
            this.mutedHere = true;
        }
    }
}
