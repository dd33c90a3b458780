/*
 * Raw-typed collection base that makes subclasses expose their elements two ways: copied into an
 * array, or as a backing array with bounds. backingArray may return null, so readers of that range
 * must check it.
 */
package app.location;

import java.util.AbstractCollection;

import javax.annotation.CheckForNull;

/**
 * Base of the immutable list family: the elements can be copied out or read from a backing array
 * between backingArrayStart and backingArrayEnd.
 */
public abstract class ImmutableCollection extends AbstractCollection {

    public abstract int copyIntoArray(Object[] dst);

    @CheckForNull
    public abstract Object[] backingArray();

    public abstract int backingArrayStart();

    public abstract int backingArrayEnd();
}
