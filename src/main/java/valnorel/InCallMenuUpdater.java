/*
 * Results land in three public boolean fields that stay false until the first update. They change
 * only when update runs again, so readers see a snapshot.
 */
package valnorel;

import com.valnorel.android.ui.InCallScreen;

/**
 * Which in-call actions are possible now. update() reads them from the call manager.
 */
public class InCallMenuUpdater {
    final InCallScreen screen;
    final CallManager callManager;

    public boolean canHold;
    public boolean canSendDtmf;
    public boolean canAddCall;

    public InCallMenuUpdater(InCallScreen screen, CallManager callManager) {
        this.screen = screen;
        this.callManager = callManager;
    }

    public final void update() {
        boolean hasActiveCall = callManager.hasActiveCall();
        boolean hasHoldingCall = callManager.hasHoldingCall();
        // Hold toggles exactly one call; with both an active and a held call nothing toggles.
        this.canHold = hasActiveCall != hasHoldingCall;
        this.canSendDtmf = screen.isCallInteractiveNow();
        // At most two calls are allowed, one active and one held.
        this.canAddCall = !(hasActiveCall && hasHoldingCall);
    }
}
