package app.location;

import android.os.IBinder;

/**
 * Binder proxy for the fused location provider callback interface named below.
 */
public final class FusedLocationCallbackProxy extends RemoteProxy implements FusedLocationCallback {

    public FusedLocationCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

}
