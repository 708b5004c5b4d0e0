/*
 * Starts the native engine that the app holds; the static init method is the only entry point.
 */
package valnorel;

import com.valnorel.android.phone.ValnorelApp;

/**
 * Second start-up step: creates the engine and starts it (SIP port, codecs, audio defaults).
 */
public final class PjsipInitializer {

    private PjsipInitializer() {
    }

    public static void init(ValnorelApp app) {
        app.nativeLib.start();
    }
}
