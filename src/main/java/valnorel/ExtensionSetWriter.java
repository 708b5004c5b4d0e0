/*
 * Adds nothing and passes both constructor arguments to ExtensionWriter.
 */
package valnorel;

/**
 * The extension writer under the name Element uses.
 */
final class ExtensionSetWriter extends ExtensionWriter {
    ExtensionSetWriter(AbstractMessage message, byte unused) {
        super(message, unused);
    }
}
