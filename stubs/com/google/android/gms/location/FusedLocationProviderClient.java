// Stand-in for Google Play services' FusedLocationProviderClient: runs its calls through the
// project's app.location.LocationClient, connected to the in-process GoogleLocationManagerService.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import app.location.LocationClient;
import app.location.LocationRequestInternal;
import app.location.LocationStatusStub;

public class FusedLocationProviderClient {
    private static final String TAG = LocationCallback.class.getSimpleName();
    public final LocationClient client;

    public FusedLocationProviderClient(Context context) {
        client = new LocationClient(context, Looper.getMainLooper(), null, null, null, null);
        GoogleLocationManagerService service = new GoogleLocationManagerService(context, c1_2.f);
        client.connect(service, service.features);
    }

    public Task<Location> getLastLocation() {
        Task<Location> task = new Task<>();
        try {
            client.requestActivityUpdates(new h_2(), new LocationStatusStub() {
                @Override
                public void h(Status status, Location location) {
                    if (status.r <= 0) task.setResult(location);
                    else task.setException(new IllegalStateException("status " + status.r));
                }
            });
        } catch (RemoteException e) {
            task.setException(e);
        }
        return task;
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            client.addLocationUpdates(LocationRequestInternal.fromRequest(request), k4.j_2.a(looper, callback, TAG), null);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        try {
            client.removeLocationUpdates(new k4.i_2.a(callback, TAG), null);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
