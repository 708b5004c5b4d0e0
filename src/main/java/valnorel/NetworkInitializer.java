/*
 * Runs one start-up step against the app's ConnectivityMonitor and native library. The monitor is
 * enabled first, then asked whether the current network is allowed.
 */
package valnorel;

import com.valnorel.android.phone.ValnorelApp;

/**
 * Fourth start-up step: connectivity changes are followed from now on, and the engine is stopped
 * again when the current network is not one the settings allow (it starts once one is).
 */
public final class NetworkInitializer {

    private NetworkInitializer() {
    }

    public static void init(ValnorelApp app) {
        ConnectivityMonitor connectivity = app.connectivityMonitor;
        connectivity.enable();
        if (!connectivity.isNetworkAllowed()) {
            // This method only ever stops the engine; it never starts it.
            app.nativeLib.stop();
        }
    }
}
