// Stand-in for Google Play services' base service client: holds the service interface and the
// features the service reports once connect() hands it the service binder.
package l4;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.d_2;

public abstract class g {
    private IInterface service;
    private d_2[] features;

    public g(Context context, Looper looper, int serviceId, l4.d_2 connectionCallbacks, k4.d_2 connectionFailedListener, k4.l_2 settings) {
    }

    public final synchronized void connect(IBinder binder, d_2[] serviceFeatures) {
        service = r(binder);
        features = serviceFeatures;
    }

    public synchronized void g() {
        service = null;
        features = null;
    }

    public final synchronized boolean h() {
        return service != null;
    }

    public final synchronized IInterface x() {
        n_2.k("Not connected. Call connect() first.", service != null);
        return service;
    }

    public final synchronized d_2[] m() {
        return features;
    }

    public abstract int l();

    public abstract IInterface r(IBinder binder);

    public abstract d_2[] t();

    public abstract Bundle v();

    public abstract String y();

    public abstract String z();
}
