/*
 * Adds nothing to InputBuffer; the package-private constructor lets only this package create one.
 */
package valnorel;

import java.io.InputStream;

/**
 * The one concrete reader; every newInstance makes one of these, so it serves every reader name.
 */
public final class WireReader extends InputBuffer {
    WireReader(InputStream input) {
        super(input);
    }
}
