// Stand-in for Google Play services' base service client: holds the service interface and the
// features the service reports once connect() hands it the service binder.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public abstract class GmsClient {
    private IInterface service;
    private Feature[] features;

    /**
     * Every argument is dropped here. Play services' client keeps them and binds to its service on
     * connect.
     */
    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
    }

    public final synchronized void connect(IBinder binder, Feature[] serviceFeatures) {
        service = createServiceInterface(binder);
        features = serviceFeatures;
    }

    public synchronized void disconnect() {
        service = null;
        features = null;
    }

    public final synchronized boolean isConnected() {
        return service != null;
    }

    public final synchronized IInterface getService() {
        Preconditions.checkState("Not connected. Call connect() first.", service != null);
        return service;
    }

    public final synchronized Feature[] getAvailableFeatures() {
        return features;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract Bundle getGetServiceRequestExtraArgs();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();
}
