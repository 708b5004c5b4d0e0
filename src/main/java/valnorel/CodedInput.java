/*
 * Thin subclass with a package-private constructor; all reading is inherited from
 * CodedInputStream.
 */
package valnorel;

import java.io.InputStream;

/**
 * The reader under the name CacheConfig, CacheControl, CacheMetadata and Envelope2 use.
 */
public class CodedInput extends CodedInputStream {
    CodedInput(InputStream input) {
        super(input);
    }
}
