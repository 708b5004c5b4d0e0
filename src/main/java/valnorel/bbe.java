package valnorel;

/**
 * The extension writer under the name Element uses.
 */
final class bbe extends ExtensionWriter {
    bbe(AbstractMessage message, byte unused) {
        super(message, unused);
    }
}
