/*
 * ImmutableList backed directly by the array passed in, with no copy, so the caller must not
 * change that array afterwards. length caches its size. EMPTY is the shared zero-length list that
 * subList returns.
 */
package app.location;

public final class RegularImmutableList extends ImmutableList {

    public static final RegularImmutableList EMPTY =
            new RegularImmutableList(new Object[0]);

    public final transient Object[] elements;

    public final transient int length;

    public RegularImmutableList(Object[] elements) {
        this.elements = elements;
        this.length = elements.length;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        Object[] elements = this.elements;
        int length = this.length;
        // Bulk copy of all length elements; dst must be at least that long.
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }

    /**
     * Together with backingArrayStart, marks the range of backingArray this list covers: the whole
     * array.
     */
    @Override
    public final int backingArrayEnd() {
        return length;
    }

    @Override
    public final int backingArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        // Rejects indexes outside 0..length-1 before the array access.
        Preconditions.checkElementIndex(index, length);
        Object local = elements[index];
        // getClass throws NullPointerException when the slot holds null, so get never returns
        // null.
        local.getClass();
        return local;
    }

    @Override
    public final Object[] backingArray() {
        return elements;
    }

    @Override
    public final int size() {
        return length;
    }

}
