package app.location;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Removes the updates registered under the holder in listenerRef. The holder is set after
 * construction and must be there before onCanceled runs.
 */
public final class CancelCallback implements g5.h_2 {
    public final LocationClient client;
    public final AtomicReference listenerRef;

    public CancelCallback(LocationClient client, AtomicReference listenerRef) {
        this.client = client;
        this.listenerRef = listenerRef;
    }

    @Override
    public final void onCanceled() {
        LocationClient client = this.client;
        k4.i_2 holder = (k4.i_2) listenerRef.get();
        l4.n_2.i(holder);
        k4.i_2.a c = holder.c;

        // releaseRegistration clears c, so a null c means the updates were already removed.
        if (c != null) {
            try {
                client.removeLocationUpdates(c, null);
            } catch (RemoteException e) {
            }
        }
    }
}
