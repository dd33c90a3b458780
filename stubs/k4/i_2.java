// Stand-in for Google Play services' listener holder: a listener, its key, and delivery of
// notifications on the listener's looper.
package k4;

import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    private final Handler handler;
    public volatile Object b;
    public volatile a c;

    public i_2(Looper looper, Object listener, String tag) {
        handler = new Handler(looper);
        b = listener;
        c = new a(listener, tag);
    }

    /** Runs notifier with the listener on its looper, or tells it the listener is gone. */
    public void a(b_2 notifier) {
        handler.post(() -> {
            Object listener = b;
            if (listener == null) notifier.b();
            else notifier.a(listener);
        });
    }

    /** Key of a listener: the same listener object under the same tag. */
    public static final class a {
        public final Object a;
        public final String b;

        public a(Object listener, String tag) {
            a = listener;
            b = tag;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a && ((a) o).a == a && ((a) o).b.equals(b);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(a) * 31 + b.hashCode();
        }
    }

    public interface b_2 {
        void a(Object listener);

        void b();
    }
}
