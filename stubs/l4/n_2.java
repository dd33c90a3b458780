// Stand-in for Google Play services' Preconditions helper.
package l4;

public final class n_2 {
    public static void i(Object o) {
        if (o == null) throw new NullPointerException("null reference");
    }

    public static void k(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
