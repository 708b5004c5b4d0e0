/*
 * Forwards get, size and getByteString to the wrapped list, so later changes to that list show
 * through. Its add and mergeFrom throw, and so do AbstractList's own add, set and remove.
 */
package valnorel;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A read-only view of a LazyStringList, as a parsed message holds its string lists.
 */
public class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
    /**
     * Not copied, so the view stays tied to this list.
     */
    private final LazyStringList list;

    public UnmodifiableLazyStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public ByteString getByteString(int index) {
        return this.list.getByteString(index);
    }

    @Override
    public void add(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void mergeFrom(LazyStringList other) {
        throw new UnsupportedOperationException();
    }
}
