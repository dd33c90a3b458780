/*
 * Removes a listener's location updates when a pending operation is canceled. The holder comes
 * from a shared AtomicReference that LocationClient.getCurrentLocation sets after creating this
 * callback, so onCanceled must run after that set or checkNotNull throws.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.atomic.AtomicReference;

public final class CancelCallback implements OnCanceledListener {
    public final LocationClient client;
    public final AtomicReference listenerRef;

    public CancelCallback(LocationClient client, AtomicReference listenerRef) {
        this.client = client;
        this.listenerRef = listenerRef;
    }

    @Override
    public final void onCanceled() {
        ListenerHolder holder = (ListenerHolder) listenerRef.get();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(holder);
        ListenerHolder.ListenerKey listenerKey = holder.listenerKey;

        // releaseRegistration clears the key, so a null key means the updates were already removed.
        if (listenerKey != null) {
            try {
                // A RemoteException from the service is swallowed, so cancellation never passes a
                // binder failure on to its caller.
                client.removeLocationUpdates(listenerKey, null);
            } catch (RemoteException e) {
            }
        }
    }
}
