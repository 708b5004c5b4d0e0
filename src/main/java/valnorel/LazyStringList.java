/*
 * Adds byte-form access to a String list: raw ByteString appends, per-index byte reads, and
 * appending another such list.
 */
package valnorel;

import java.util.List;

/**
 * A list of strings kept as read: each element is a String or its UTF-8 ByteString, converted
 * when asked for in the other form.
 */
public interface LazyStringList extends List<String> {
    void add(ByteString element);

    ByteString getByteString(int index);

    void mergeFrom(LazyStringList other);
}
