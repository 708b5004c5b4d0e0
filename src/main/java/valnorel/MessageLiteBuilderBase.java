/*
 * An interface whose one static helper appends a collection to a list.
 */
package valnorel;

import java.util.Collection;
import java.util.List;

/**
 * A builder of an immutable message; also holds the list merge the messages share.
 */
public interface MessageLiteBuilderBase {
    /**
     * Appends values to list. MessageLists and RepeatedFields name the same step.
     */
    static <T> void addAll(Collection<? extends T> values, List<? super T> list) {
        // Order and duplicates follow the target list's addAll, and no element is checked here, so
        // [1] merged with [1, 2] gives [1, 1, 2] for an ArrayList.
        list.addAll(values);
    }
}
