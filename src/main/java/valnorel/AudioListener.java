/*
 * Asks the platform for transient voice-call audio focus and forwards every focus change to an
 * AudioFocusMuter, which mutes or unmutes the engine. requestFocus and abandonFocus are both
 * guarded by hasFocus, so a repeated call does nothing.
 */
package valnorel;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio focus for voice while a call is up and passes focus changes on.
 */
public class AudioListener implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;
    private final AudioFocusMuter callback;
    /**
     * Set only when the request was granted; a refused request leaves it false, so the next
     * requestFocus asks again.
     */
    private boolean hasFocus;

    public AudioListener(Context context, AudioFocusMuter callback) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.callback = callback;
    }

    final void requestFocus() {
        if (!this.hasFocus) {
            this.hasFocus = this.audioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    final void abandonFocus() {
        if (this.hasFocus) {
            this.audioManager.abandonAudioFocus(this);
            this.hasFocus = false;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        this.callback.onAudioFocusChange(focusChange);
    }
}
