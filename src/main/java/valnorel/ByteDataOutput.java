/*
 * Adds nothing to UnknownFieldSetBuilder; ByteCollector is its subclass.
 */
package valnorel;

/**
 * Name of the unknown-field sink in IntListMessage.
 */
public class ByteDataOutput extends UnknownFieldSetBuilder {
    ByteDataOutput() {
    }
}
