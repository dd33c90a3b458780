// Stand-in for Google Play services' Preconditions helper.
package com.google.android.gms.common.internal;

public final class Preconditions {
    /**
     * Returns nothing here; Play services' version returns the checked reference.
     */
    public static void checkNotNull(Object o) {
        if (o == null) throw new NullPointerException("null reference");
    }

    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
