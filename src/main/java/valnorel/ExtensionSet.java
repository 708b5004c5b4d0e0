/*
 * Keeps one message per extension field number in a TreeMap, so iteration, and with it size
 * computation and writing, always goes in ascending number order. put, and merge through it, throw
 * once makeImmutable has been called.
 */
package valnorel;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The extension values an extendable message holds, by field number; written in field-number
 * order after the message's own fields.
 */
final class ExtensionSet {
    private Map<Integer, AbstractMessage> values = new TreeMap<Integer, AbstractMessage>();
    private boolean immutable;

    /**
     * A second put with the same number replaces the earlier value.
     */
    final void put(int number, AbstractMessage value) {
        if(this.immutable) {
            throw new UnsupportedOperationException("Try to modify an immutable message.");
        }
        this.values.put(number, value);
    }

    final AbstractMessage get(int number) {
        return this.values.get(number);
    }

    public final boolean isInitialized() {
        for(AbstractMessage value : this.values.values()) {
            if(!value.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * On equal numbers the value from other wins. If this set is immutable the first entry throws,
     * but an empty other passes with no error.
     */
    public final void merge(ExtensionSet other) {
        for(Map.Entry<Integer, AbstractMessage> e : other.values.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    /**
     * Recomputed on every call; nothing is cached.
     */
    public final int getSerializedSize() {
        int size = 0;
        for(Map.Entry<Integer, AbstractMessage> e : this.values.entrySet()) {
            size += CodedOutputStream.computeMessageSize(e.getKey(), e.getValue());
        }
        return size;
    }

    final void writeTo(CodedOutputStream output) throws IOException {
        for(Map.Entry<Integer, AbstractMessage> e : this.values.entrySet()) {
            output.writeMessage(e.getKey(), e.getValue());
        }
    }

    final void makeImmutable() {
        this.immutable = true;
    }
}
