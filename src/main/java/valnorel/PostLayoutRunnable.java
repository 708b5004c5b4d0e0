/*
 * A Runnable that, when it runs, redraws the in-call information of the screen it was built with.
 */
package valnorel;

import com.valnorel.android.ui.InCallScreen;

public class PostLayoutRunnable implements Runnable {
    final InCallScreen screen;

    public PostLayoutRunnable(InCallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.refreshInCallDisplay();
    }
}
