/*
 * InCallScreen drives this controller. onResume and onPause bound the life of the tone generator,
 * and key events arrive through onDialerKeyDown. Each digit goes through processDtmf, which
 * updates the view, plays the tone and sends it out of band, in that order. The screen's display
 * is refreshed only when visibility actually changes.
 */
package valnorel;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.valnorel.android.ui.DTMFTwelveKeyDialerView;
import com.valnorel.android.ui.InCallScreen;

/**
 * Opens and closes the in-call dialpad and sends its digits as DTMF into the foreground call. Each
 * digit is also played locally while the screen is resumed. A missing dialer view is tolerated:
 * the dialpad then never shows, but typed digits are still sent.
 */
public class DialpadController {
    private static final String LOG_TAG = "DialpadController";
    /**
     * KeyEvent.getMatch returns the first character in this array that the key can produce.
     */
    private static final char[] DTMF_CHARS = "0123456789*#".toCharArray();
    /**
     * The local tone is played for a fixed 150 ms.
     */
    private static final int TONE_LENGTH_MS = 150;

    final InCallScreen screen;
    private DTMFTwelveKeyDialerView dialerView;
    private ToneGenerator toneGenerator;

    public DialpadController(InCallScreen screen, DTMFTwelveKeyDialerView dialerView) {
        this.screen = screen;
        this.dialerView = dialerView;
    }

    public final boolean isVisible() {
        // A null view counts as hidden, so closeDialer does nothing without one, while openDialer
        // checks for null itself.
        return dialerView != null && dialerView.getVisibility() == View.VISIBLE;
    }

    /**
     * animate is accepted for the callers; the dialpad simply appears.
     */
    public final void openDialer(boolean animate) {
        if (dialerView != null && !isVisible()) {
            dialerView.setVisibility(View.VISIBLE);
            screen.refreshInCallDisplay();
        }
    }

    public final void closeDialer(boolean animate) {
        if (isVisible()) {
            dialerView.setVisibility(View.GONE);
            screen.refreshInCallDisplay();
        }
    }

    public final void clearDigits() {
        if (dialerView != null) {
            dialerView.clearDigits();
        }
    }

    /**
     * The local tone generator lives only while the screen is resumed. Some devices refuse one;
     * digits are then sent without the local tone.
     */
    public final void onResume() {
        if (toneGenerator == null) {
            try {
                // 80 is the volume on ToneGenerator's 0 to 100 scale.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
            } catch (RuntimeException e) {
                Log.w(LOG_TAG, "No tone generator", e);
                // Left null so that the next onResume tries again.
                toneGenerator = null;
            }
        }
    }

    public final void onPause() {
        // Releasing in onPause frees the native tone resources while the screen is not in front;
        // onResume builds a new generator.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * Drops the view; the controller is not used afterwards.
     */
    public final void release() {
        onPause();
        // Afterwards openDialer, clearDigits and the view update in processDtmf do nothing, while
        // digits are still sent.
        dialerView = null;
    }

    /**
     * A key with a DTMF character is sent as a digit; any other key is left to the caller.
     */
    public final boolean onDialerKeyDown(KeyEvent event) {
        char c = event.getMatch(DTMF_CHARS);
        // getMatch returns 0 when the key produces none of the DTMF characters.
        if (c == 0) {
            return false;
        }
        processDtmf(c);
        return true;
    }

    /**
     * Shows the digit, plays it locally and sends it out of band.
     */
    public final void processDtmf(char c) {
        if (dialerView != null) {
            dialerView.appendDigit(c);
        }
        if (toneGenerator != null) {
            // The tone constants for 0-9, * and # follow the DTMF codes.
            toneGenerator.startTone(CallTerminator.toDtmfCode(c), TONE_LENGTH_MS);
        }
        try {
            // Sent last; a failure is only logged, so the digit stays in the view and the tone has
            // played even when nothing was sent.
            ElcomCallHelper.dtmfHelper.sendOutbandTone(c);
        } catch (AudioException e) {
            CallUtils.logException(LOG_TAG, e);
        }
    }
}
