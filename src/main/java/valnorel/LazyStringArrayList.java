/*
 * Stores each element as either a String or a ByteString in one backing ArrayList and converts
 * between the two on demand. When it can, the converted form replaces the stored one. set and
 * remove decode a displaced ByteString before returning it. Structural changes bump modCount, so
 * AbstractList's iterators detect concurrent modification.
 */
package valnorel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * The growable LazyStringList. A string is decoded on first get and kept decoded when its bytes
 * are valid UTF-8, so invalid bytes are written back unchanged.
 */
public class LazyStringArrayList extends AbstractList<String> implements LazyStringList, RandomAccess {
    public static final LazyStringList EMPTY = new UnmodifiableLazyStringList(new LazyStringArrayList());
    private final List<Object> list = new ArrayList<Object>();

    public LazyStringArrayList() {
    }

    @Override
    public String get(int index) {
        Object o = this.list.get(index);
        if(o instanceof String) {
            return (String) o;
        }
        ByteString bytes = (ByteString) o;
        String s = bytes.toStringUtf8();
        if(bytes.isValidUtf8()) {
            // Invalid bytes stay stored as bytes, so every get of that index decodes them again.
            this.list.set(index, s);
        }
        return s;
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public String set(int index, String s) {
        Object o = this.list.set(index, s);
        return o instanceof String ? (String) o : ((ByteString) o).toStringUtf8();
    }

    @Override
    public void add(int index, String element) {
        this.list.add(index, element);
        this.modCount++;
    }

    @Override
    public String remove(int index) {
        Object o = this.list.remove(index);
        this.modCount++;
        return o instanceof String ? (String) o : ((ByteString) o).toStringUtf8();
    }

    @Override
    public void add(ByteString element) {
        this.list.add(element);
        this.modCount++;
    }

    @Override
    public ByteString getByteString(int index) {
        Object o = this.list.get(index);
        if(o instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) o);
            // The stored form flips to bytes, so a later get must decode again.
            this.list.set(index, b);
            return b;
        }
        return (ByteString) o;
    }

    @Override
    public void mergeFrom(LazyStringList other) {
        // Each element is appended as a ByteString, and String elements of other are converted in
        // place as getByteString does.
        for(int i = 0; i < other.size(); i++) {
            add(other.getByteString(i));
        }
    }
}
