/*
 * Thin subclass with a package-private constructor; all writing is inherited from
 * CodedOutputStream.
 */
package valnorel;

import java.io.OutputStream;

/**
 * The writer under the name CacheConfig, CacheControl, CacheMetadata and Envelope2 use.
 */
public class CodedOutput extends CodedOutputStream {
    CodedOutput(OutputStream output) {
        super(output);
    }
}
