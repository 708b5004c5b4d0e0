/*
 * A static helper that only forwards to MessageLiteBuilderBase.addAll, appending the values to the
 * list.
 */
package valnorel;

import java.util.Collection;
import java.util.List;

/**
 * The list merge of MessageLiteBuilderBase under the name some messages use.
 */
final class RepeatedFields {
    private RepeatedFields() {
    }

    static <T> void addAll(Collection<? extends T> values, List<? super T> list) {
        MessageLiteBuilderBase.addAll(values, list);
    }
}
