/*
 * Read-only view of a range of a parent list, without copying: index i maps to parent index i +
 * offset. Slicing a view slices the parent instead. For example, with a parent of size 10,
 * subList(2,8) gives offset 2 and length 6, and calling subList(1,3) on that view becomes
 * parent.subList(3,5).
 */
package app.location;

import javax.annotation.CheckForNull;

public final class SubList extends ImmutableList {

    public final transient int offset;

    public final transient int length;

    public final ImmutableList parent;

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int backingArrayEnd() {
        // The range inside the shared backing array is shifted by the parent's own start, so
        // offsets compose through nesting.
        return parent.backingArrayStart() + offset + length;
    }

    @Override
    public final int backingArrayStart() {
        return parent.backingArrayStart() + offset;
    }

    @Override
    public final Object get(int index) {
        // Checked against this view's length first, so an index past the view cannot reach
        // neighbouring parent elements.
        Preconditions.checkElementIndex(index, length);
        return parent.get(index + offset);
    }

    @CheckForNull
    @Override
    public final Object[] backingArray() {
        return parent.backingArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Bounds are checked against the view, then shifted by offset for the parent.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
