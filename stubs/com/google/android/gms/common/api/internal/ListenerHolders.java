// Stand-in for Google Play services' listener holder factory.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolders {
    /**
     * No null checks here; in Play services the listener comes first.
     */
    public static ListenerHolder createListenerHolder(Looper looper, Object listener, String tag) {
        return new ListenerHolder(looper, listener, tag);
    }
}
