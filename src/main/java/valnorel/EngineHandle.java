/*
 * Lazily created singleton whose methods all forward to the VoipContext singleton. start and stop
 * pass straight through, while restart (static) and update (instance) both call
 * refreshRegistrations and so behave the same.
 */
package valnorel;

/**
 * Handle of the SIP/media engine library. getInstance loads it; start and stop open and close the
 * engine's SIP port, restart and update send fresh registrations.
 */
public final class EngineHandle {
    private static EngineHandle instance;

    private EngineHandle() {
    }

    /**
     * Synchronized, so two threads that ask at the same moment still share one instance.
     */
    public static synchronized EngineHandle getInstance() {
        if (instance == null) {
            instance = new EngineHandle();
        }
        return instance;
    }

    public void start() {
        VoipContext.getInstance().start();
    }

    public void stop() {
        VoipContext.getInstance().stop();
    }

    public static void restart() {
        VoipContext.getInstance().refreshRegistrations();
    }

    /**
     * Called when the main screen comes back: registrations are sent again, so the account state
     * on screen is current.
     */
    public void update() {
        VoipContext.getInstance().refreshRegistrations();
    }
}
