/*
 * Each instance owns a fresh, empty ExtensionSet and exposes it through extensionSet, where
 * ExtensionWriter reads it.
 */
package valnorel;

/**
 * Base of a mutable message that has extensions (Envelope2).
 */
public abstract class ExtendableMessage extends AbstractMessage {
    final ExtensionSet extensions = new ExtensionSet();

    @Override
    final ExtensionSet extensionSet() {
        return this.extensions;
    }
}
