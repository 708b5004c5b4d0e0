// Stand-in for ACRA's ACRAConfiguration (kept here under its renamed name): the settings in use, read from @gs.
package valnorel;

import org.acra.ReportingInteractionMode;

public class cac {
    public final ReportingInteractionMode mode;
    public final int toastText;
    public final String[] logcatArguments;
    public final gp[] fields;
    // Reports from a debuggable build are sent only when this is set.
    public boolean sendInDevMode;

    public cac(gs settings) {
        this.mode = settings.dT();
        this.toastText = settings.ee();
        this.logcatArguments = settings.ek();
        this.fields = settings.en();
    }

    /**
     * Sends reports also from a debuggable build.
     */
    public void a(boolean sendInDevMode) {
        this.sendInDevMode = sendInDevMode;
    }
}
