package valnorel;

/**
 * One entry of the engine configuration (VoipConfig).
 */
public abstract class ConfigEntry {
}
