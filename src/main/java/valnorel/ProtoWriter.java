/*
 * Adds nothing to CodedOutput; it only passes the stream to its constructor.
 */
package valnorel;

import java.io.OutputStream;

/**
 * The writer under the name NestedMessage and NumericRecord use.
 */
public class ProtoWriter extends CodedOutput {
    ProtoWriter(OutputStream output) {
        super(output);
    }
}
