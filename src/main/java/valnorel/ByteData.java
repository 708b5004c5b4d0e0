/*
 * Only passes its bytes on to UnknownFieldSet and adds no behaviour of its own.
 */
package valnorel;

/**
 * Name under which IntListMessage and PackedIntLists keep their unknown bytes.
 */
public class ByteData extends UnknownFieldSet {
    ByteData(byte[] bytes) {
        super(bytes);
    }
}
