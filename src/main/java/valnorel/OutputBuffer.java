/*
 * Adds no behaviour: its package-private constructor passes the stream to ProtoWriter.
 */
package valnorel;

import java.io.OutputStream;

/**
 * The writer under the name IntListMessage uses.
 */
public class OutputBuffer extends ProtoWriter {
    OutputBuffer(OutputStream output) {
        super(output);
    }
}
