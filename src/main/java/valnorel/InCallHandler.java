/*
 * Dispatches on msg.what once the screen passes the destroyed check. Code 1 calls
 * hangUpIfDisconnecting, code 2 calls handleCallEvent, code 11 calls finishCallFlow, and other
 * codes do nothing. Every branch is a static InCallScreen method given the screen, so the handler
 * keeps no state beyond that reference.
 */
package valnorel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valnorel.android.ui.InCallScreen;

/**
 * Receives the call manager's state changes and disconnect events, and the screen's own delayed
 * cleanup (message 11), on the main thread.
 */
public class InCallHandler extends Handler {
    final InCallScreen screen;

    public InCallHandler(InCallScreen screen) {
        super(Looper.getMainLooper());
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages can still arrive after the screen is gone; they are dropped then.
        if (InCallScreen.isDestroyed(screen)) {
            return;
        }
        switch (msg.what) {
            case 1:
                // A call changed state.
                InCallScreen.hangUpIfDisconnecting(screen);
                break;
            case 2:
                // A call was disconnected.
                InCallScreen.handleCallEvent(screen, (CallEvent) msg.obj);
                break;
            case 11:
                InCallScreen.finishCallFlow(screen);
                break;
            default:
                break;
        }
    }
}
