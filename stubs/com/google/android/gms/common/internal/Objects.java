// Stand-in for Google Play services' Objects helper.
package com.google.android.gms.common.internal;

public final class Objects {
    public static boolean equal(Object x, Object y) {
        return java.util.Objects.equals(x, y);
    }
}
