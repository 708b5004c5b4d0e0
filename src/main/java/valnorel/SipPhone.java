/*
 * Drives a SIP account's local audio from the phone state. Each updateAudio call starts or stops
 * the ringtone, creates or releases the ringback tone, and takes or drops audio focus, so it has
 * to run after every state change. Registration retries share one Runnable on a main-looper
 * Handler. Every session method removes that Runnable first, so at most one retry waits at a time.
 */
package valnorel;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.valnorel.android.phone.ValnorelApp;

/**
 * The phone of a SIP account. Its session runs from a successful registration until the user is
 * unregistered; a failed registration is retried when the engine says so. While a call rings it
 * plays the account's ringtone, while a dialled call is alerting it plays the ringback tone, and
 * while a call is up it holds the audio focus.
 */
public class SipPhone extends Phone {
    private AudioListener audioListener;
    private Ringtone ringtone;
    private ToneGenerator ringback;
    /**
     * Bound to the main looper, so the retry runs on the main thread whatever thread scheduled it.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    private final Runnable retry = new Runnable() {
        @Override
        public void run() {
            // Asks the shared VoipContext to refresh its registrations.
            VoipContext.getInstance().refreshRegistrations();
        }
    };

    public SipPhone(int userId, SipAccount account) {
        super(userId, account);
    }

    public final void setAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    /**
     * Starts the session after a successful registration; a pending retry is dropped.
     */
    public final void startSession() throws SessionException {
        this.retryHandler.removeCallbacks(this.retry);
    }

    /**
     * Registers again after the given number of seconds.
     */
    public final void scheduleRetry(int seconds) throws SessionException {
        this.retryHandler.removeCallbacks(this.retry);
        // The long multiply avoids int overflow; for example, 30 seconds posts the retry 30000 ms
        // later.
        this.retryHandler.postDelayed(this.retry, seconds * 1000L);
    }

    public final void stopSession() {
        this.retryHandler.removeCallbacks(this.retry);
        stopRinging();
        if (this.audioListener != null) {
            this.audioListener.abandonFocus();
        }
    }

    @Override
    final void updateAudio() {
        PhoneState state = getState();
        if (state == PhoneState.RINGING) {
            startRinging();
        } else {
            stopRinging();
        }
        CallStage dialling = getForegroundLine().stage;
        if (this.ringbackEnabled && (dialling == CallStage.DIALING || dialling == CallStage.ALERTING)) {
            // Created once per dialling or alerting spell, so repeated updates during it don't
            // restart the tone.
            if (this.ringback == null) {
                // Half the generator's maximum volume, on the voice call stream.
                this.ringback = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME / 2);
                this.ringback.startTone(ToneGenerator.TONE_SUP_RINGTONE);
            }
        } else if (this.ringback != null) {
            this.ringback.stopTone();
            this.ringback.release();
            this.ringback = null;
        }
        if (this.audioListener != null) {
            // RINGING leaves the focus as it is; only OFFHOOK takes it and only IDLE gives it up.
            if (state == PhoneState.OFFHOOK) {
                this.audioListener.requestFocus();
            } else if (state == PhoneState.IDLE) {
                this.audioListener.abandonFocus();
            }
        }
    }

    private void startRinging() {
        // When it is already playing, returning here keeps repeated updates from restarting it.
        if (this.ringtone != null && this.ringtone.isPlaying()) {
            return;
        }
        Context context = ValnorelApp.getAppInstance();
        String uri = this.account.getRingtone();
        // An empty URI is the silent choice of the ringtone picker.
        if ("".equals(uri)) {
            return;
        }
        // A null URI means the system default ringtone; getRingtone may return null, which the
        // next check covers.
        this.ringtone = RingtoneManager.getRingtone(context,
                uri == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) : Uri.parse(uri));
        if (this.ringtone != null) {
            this.ringtone.play();
        }
    }

    /**
     * Stops the ringtone, e.g. when the user silences the ringer.
     */
    final void stopRinging() {
        if (this.ringtone != null) {
            this.ringtone.stop();
            this.ringtone = null;
        }
    }
}
