/*
 * Base for read-only list iterators: add, set and remove all throw UnsupportedOperationException,
 * and subclasses provide the navigation.
 */
package app.location;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator, Iterator {
    @Deprecated
    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throwUnsupported();
        // Never reached, because throwUnsupported always throws first.
        throw null;
    }

    @Deprecated
    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
