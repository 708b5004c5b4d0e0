/*
 * Adds no behaviour: its package-private constructor passes the stream to OutputBuffer.
 */
package valnorel;

import java.io.OutputStream;

/**
 * The writer under the name Item and Payload use.
 */
public class OutputWriter extends OutputBuffer {
    OutputWriter(OutputStream output) {
        super(output);
    }
}
