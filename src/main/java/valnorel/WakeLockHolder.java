/*
 * Holds one partial CPU wake lock from the PowerManager passed in; acquire and release can be
 * called any number of times in any order.
 */
package valnorel;

import android.os.PowerManager;

/**
 * Keeps the CPU awake while a call rings or is up.
 */
public class WakeLockHolder {
    private final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(PowerManager powerManager) {
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VoipContext");
        // Without reference counting, a single release undoes any number of acquires.
        this.wakeLock.setReferenceCounted(false);
    }

    final void acquire() {
        this.wakeLock.acquire();
    }

    final void release() {
        // The isHeld check turns a release without a matching acquire into a no-op.
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }
}
