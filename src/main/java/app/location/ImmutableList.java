/*
 * Base class for read-only random-access lists. Subclasses supply size and get, and this class
 * builds contains, indexOf, equals, hashCode, iteration and sub-lists on those two. Every mutator
 * throws UnsupportedOperationException. Iteration goes through ImmutableListIterator, and all
 * empty lists share one iterator. subList returns the list itself, the shared EMPTY list or a
 * SubList view, so slicing never copies elements.
 */
package app.location;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    /**
     * Shared by all empty lists: with size 0 it cannot advance or retreat, so sharing it is
     * harmless. Its list is made here, since RegularImmutableList.EMPTY is still null while a
     * first new RegularImmutableList initializes this class.
     */
    public static final ImmutableListIterator emptyIterator =
            new ImmutableListIterator(new RegularImmutableList(new Object[0]), 0);

    public ImmutableList() {
    }

    /**
     * Copies element by element through get, so it works for any subclass. dst must have at least
     * size() slots, and the return value is the count written.
     */
    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    /**
     * All mutators, this one included, throw, so contents can never change through the List API.
     */
    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        return indexOf(object) >= 0;
    }

    /**
     * Elements match when they are the same reference or equal. Random-access lists are compared
     * by index, and other lists by walking both in step, after a size check that rejects unequal
     * lengths early.
     */
    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof List)) {
            return false;
        } else {
            List list = (List) object;
            int size = size();
            if (size != list.size()) {
                return false;
            } else if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    Object element = get(i);
                    Object other = list.get(i);
                    if (element != other && (element == null || !element.equals(other))) {
                        return false;
                    }
                }
                return true;
            } else {
                // The walk ends true only if both sides run out together; if the other side runs
                // out first, the result is false.
                ImmutableListIterator thisIt = listIterator(0);
                Iterator thatIt = list.iterator();
                while (true) {
                    if (!thisIt.canAdvance()) {
                        return !thatIt.hasNext();
                    } else if (!thatIt.hasNext()) {
                        return false;
                    } else {
                        Object nextInThisIt = thisIt.advance();
                        Object nextInThatIt = thatIt.next();
                        if (nextInThisIt != nextInThatIt
                                && (nextInThisIt == null || !nextInThisIt.equals(nextInThatIt))) {
                            return false;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Same formula as the List contract. For example, [a, b] gives 31*(31*1 + a.hashCode()) +
        // b.hashCode(), so it matches other List types holding equal elements.
        int hashCode = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            hashCode = 31 * hashCode + get(i).hashCode();
        }

        return hashCode;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // With size 5: subList(0,5) returns this, subList(2,2) returns the shared EMPTY list, and
        // subList(1,3) returns a SubList with offset 1 and length 2.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        } else if (length == 0) {
            return RegularImmutableList.EMPTY;
        } else {
            return new SubList(this, fromIndex, length);
        }
    }

    @Override
    public final int indexOf(@CheckForNull Object object) {
        // null is never reported as found: -1 comes back without a scan.
        if (object == null) {
            return -1;
        } else {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (object.equals(get(i))) {
                    return i;
                }
            }

            return -1;
        }
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        Preconditions.checkPositionIndex(index, size());
        if (isEmpty()) {
            return emptyIterator;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        } else {
            // Scans backwards, so the first match found is the last occurrence.
            for (int i = size() - 1; i >= 0; i--) {
                if (object.equals(get(i))) {
                    return i;
                }
            }

            return -1;
        }
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

}
