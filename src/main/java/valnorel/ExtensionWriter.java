/*
 * Captures a reference to the message's ExtensionSet at construction, so entries added later are
 * still written. The byte argument is ignored.
 */
package valnorel;

import java.io.IOException;

/**
 * Writes the extensions of an extendable message, after its own fields.
 */
class ExtensionWriter {
    private final ExtensionSet extensions;

    ExtensionWriter(AbstractMessage message, byte unused) {
        this.extensions = message.extensionSet();
    }

    final void writeTo(CodedOutputStream output) throws IOException {
        this.extensions.writeTo(output);
    }
}
