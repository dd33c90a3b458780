/*
 * Cursor over an ImmutableList. index is the position of the next element and stays between 0 and
 * size. advance and retreat do the reading and bounds checks, and the ListIterator methods
 * delegate to them.
 */
package app.location;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableListIterator {

    /**
     * Taken once at construction; the list cannot change, so it stays correct.
     */
    public final int size;

    /**
     * next() reads get(index) and then increments; previous() decrements and then reads. For
     * example, with size 3 and index 3, canAdvance is false, and previous returns get(2) and
     * leaves index at 2.
     */
    public int index;

    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList list, int index) {
        int size = list.size();
        Preconditions.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final boolean canAdvance() {
        return index < size;
    }

    public final boolean canRetreat() {
        return index > 0;
    }

    public final Object advance() {
        if (!canAdvance()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }

    public final Object retreat() {
        if (!canRetreat()) {
            throw new NoSuchElementException();
        }
        return list.get(--index);
    }

    @Override
    public final boolean hasNext() {
        return canAdvance();
    }

    @Override
    public final boolean hasPrevious() {
        return canRetreat();
    }

    @Override
    public final Object next() {
        return advance();
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        return retreat();
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, as the ListIterator contract requires.
        return index - 1;
    }

}
