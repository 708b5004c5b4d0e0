/*
 * A process-wide holder for the engine's codec list, shared by one eagerly built instance. Reads
 * and the replacing write lock the same monitor.
 */
package valnorel;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine configuration the app keeps: the codec list, in codec order, as CodecInitializer read
 * it from the database.
 */
public class VoipConfig {
    private static final VoipConfig INSTANCE = new VoipConfig();
    private List<ConfigEntry> codecs = new ArrayList<ConfigEntry>();

    private VoipConfig() {
    }

    public static VoipConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the stored list itself, so a caller iterating it still sees the list it was handed
     * after setCodecs runs.
     */
    public final synchronized List<ConfigEntry> getCodecs() {
        return this.codecs;
    }

    final synchronized void setCodecs(List<? extends ConfigEntry> codecs) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // stored one.
        this.codecs = new ArrayList<ConfigEntry>(codecs);
    }
}
