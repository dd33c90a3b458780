// Stand-in for Google Play services' listener holder factory.
package k4;

import android.os.Looper;

public final class j_2 {
    public static i_2 a(Looper looper, Object listener, String tag) {
        return new i_2(looper, listener, tag);
    }
}
