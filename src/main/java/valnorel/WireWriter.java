/*
 * Adds nothing to MessageOutput beyond a package-private constructor that takes the target stream.
 */
package valnorel;

import java.io.OutputStream;

/**
 * The one concrete writer; every newInstance makes one of these, so it serves every writer name.
 */
public final class WireWriter extends MessageOutput {
    WireWriter(OutputStream output) {
        super(output);
    }
}
