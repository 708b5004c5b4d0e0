/*
 * One lazily created instance, guarded by the class lock, hands out sinks that post each referrer
 * to the executor given at setup.
 */
package valnorel;

import android.content.Context;

/**
 * Shared factory of referrer sinks; setup gives it the executor the sinks run on.
 */
class ReferrerSinkFactory {
    private static ReferrerSinkFactory instance;
    private TaskExecutor executor;

    static synchronized ReferrerSinkFactory getInstance() {
        if (instance == null) {
            instance = new ReferrerSinkFactory();
        }
        return instance;
    }

    final synchronized void setup(Context context, TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * The sink keeps each referrer as the current one in ReferrerStore, on the executor's thread.
     */
    final synchronized ReferrerSink create() {
        // Read once here: a sink keeps the executor current at its creation, and later setup calls
        // do not change it.
        final TaskExecutor executor = this.executor;
        return new ReferrerSink() {
            public void onReferrer(long timestamp, final String conversionUrl) {
                executor.execute(new Runnable() {
                    public void run() {
                        ReferrerStore.setReferrer(conversionUrl);
                    }
                });
            }

            // Completion needs no work.
            public void onDone() {
            }
        };
    }
}
