/*
 * Static-only helper: init copies the account manager's general codec list into the VoipConfig
 * singleton.
 */
package valnorel;

import com.valnorel.android.phone.ValnorelApp;

/**
 * First start-up step: the engine configuration takes the general codec list from the database,
 * which starts out with the default codecs.
 */
public final class CodecInitializer {

    private CodecInitializer() {
    }

    public static void init(ValnorelApp app) {
        // app.accountManager must already be set when this runs, or the call fails with a
        // NullPointerException.
        VoipConfig.getInstance().setCodecs(app.accountManager.getGeneralCodecs());
    }
}
