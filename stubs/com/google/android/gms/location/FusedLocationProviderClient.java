// Stand-in for Google Play services' FusedLocationProviderClient: runs its calls through the
// project's app.location.LocationClient, connected to the in-process GoogleLocationManagerService.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.tasks.Task;

import app.location.LocationClient;
import app.location.LocationRequestInternal;
import app.location.LocationStatusStub;

public class FusedLocationProviderClient {
    private static final String TAG = LocationCallback.class.getSimpleName();
    public final LocationClient client;

    /**
     * Connects at once to a service in this process, whereas Play services' client binds to the
     * separate Play services app.
     */
    public FusedLocationProviderClient(Context context) {
        client = new LocationClient(context, Looper.getMainLooper(), null, null, null, null);
        GoogleLocationManagerService service = new GoogleLocationManagerService(context, LocationFeatures.ALL);
        client.connect(service, service.features);
    }

    public Task<Location> getLastLocation() {
        Task<Location> task = new Task<>();
        try {
            client.getLastLocation(new LastLocationRequest(), new LocationStatusStub() {
                @Override
                public void onLocationStatus(Status status, Location location) {
                    if (status.getStatusCode() <= 0) task.setResult(location);
                    else task.setException(new IllegalStateException("status " + status.getStatusCode()));
                }
            });
        } catch (RemoteException e) {
            task.setException(e);
        }
        return task;
    }

    /**
     * Returns nothing and throws IllegalStateException on a RemoteException here. Play services
     * returns a Task that carries any failure.
     */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            client.addLocationUpdates(LocationRequestInternal.fromRequest(request), ListenerHolders.createListenerHolder(looper, callback, TAG), null);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        try {
            client.removeLocationUpdates(new ListenerHolder.ListenerKey(callback, TAG), null);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
