// Stand-in for ACRA's org.acra.ACRA: sets up the crash reporter of an Application from its @gs settings.
package org.acra;

import android.app.Application;

import valnorel.cac;
import valnorel.gs;

public final class ACRA {
    private static ErrorReporter errorReporter;

    private ACRA() {}

    /**
     * Installs the reporter as the default uncaught-exception handler. The Application class must
     * carry @gs.
     */
    public static void init(Application app) {
        errorReporter = new ErrorReporter(app, getNewDefaultConfig(app));
        Thread.setDefaultUncaughtExceptionHandler(errorReporter);
    }

    public static cac getNewDefaultConfig(Application app) {
        gs settings = app.getClass().getAnnotation(gs.class);
        if(settings == null) {
            throw new IllegalStateException("ACRA: " + app.getClass().getName() + " has no @gs settings");
        }
        return new cac(settings);
    }

    public static void setConfig(cac config) {
        getErrorReporter().config = config;
    }

    public static ErrorReporter getErrorReporter() {
        if(errorReporter == null) {
            throw new IllegalStateException("ACRA.init has not been called");
        }
        return errorReporter;
    }
}
