/*
 * Adds no behaviour: its package-private constructor passes the stream up through OutputWriter.
 */
package valnorel;

import java.io.OutputStream;

/**
 * The writer under the name PackedIntLists uses.
 */
public class MessageOutput extends OutputWriter {
    MessageOutput(OutputStream output) {
        super(output);
    }
}
