// Stand-in for Google Play services' listener holder: a listener, its key, and delivery of
// notifications on the listener's looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

public final class ListenerHolder {
    private final Handler handler;
    /**
     * Public and writable here. Play services keeps the listener private and empties it through
     * clear().
     */
    public volatile Object listener;
    public volatile ListenerKey listenerKey;

    public ListenerHolder(Looper looper, Object listener, String tag) {
        handler = new Handler(looper);
        this.listener = listener;
        listenerKey = new ListenerKey(listener, tag);
    }

    /** Runs notifier with the listener on its looper, or tells it the listener is gone. */
    public void notifyListener(Notifier notifier) {
        handler.post(() -> {
            Object current = listener;
            if (current == null) notifier.onNotifyListenerFailed();
            else notifier.notifyListener(current);
        });
    }

    /** Key of a listener: the same listener object under the same tag. */
    public static final class ListenerKey {
        public final Object listener;
        public final String listenerType;

        public ListenerKey(Object listener, String tag) {
            this.listener = listener;
            listenerType = tag;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ListenerKey && ((ListenerKey) o).listener == listener && ((ListenerKey) o).listenerType.equals(listenerType);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + listenerType.hashCode();
        }
    }

    public interface Notifier {
        void notifyListener(Object listener);

        void onNotifyListenerFailed();
    }
}
