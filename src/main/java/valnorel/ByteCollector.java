/*
 * Adds no behaviour; everything comes from UnknownFieldSetBuilder through ByteDataOutput.
 */
package valnorel;

/**
 * The one concrete byte collector; every newOutput() and newBuilder() makes one of these.
 */
public final class ByteCollector extends ByteDataOutput {
    ByteCollector() {
    }
}
