/*
 * Adds nothing to CodedInput; its constructor only passes the stream up.
 */
package valnorel;

import java.io.InputStream;

/**
 * The reader under the name IntListMessage uses.
 */
public class InputBuffer extends CodedInput {
    InputBuffer(InputStream input) {
        super(input);
    }
}
