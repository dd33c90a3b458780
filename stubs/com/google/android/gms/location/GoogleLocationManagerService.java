// Stand-in for Google Play services' location service (a host program on the phone): serves the
// GPS provider of Android's LocationManager in process and reports the features it was made with.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;

import app.location.BinderStub;
import app.location.DeviceOrientationUpdateRequest;
import app.location.LocationRequestData;
import app.location.LocationService;
import app.location.LocationStatusCallback;
import app.location.StatusResult;
import callback.StatusCallback;
import cancellation.CancelToken;

public final class GoogleLocationManagerService extends BinderStub implements LocationService {
    private static final String GPS = LocationManager.GPS_PROVIDER;
    public final Feature[] features;
    public boolean mockMode;
    private final LocationManager manager;
    private final HashMap<Object, LocationListener> listeners = new HashMap<>();

    public GoogleLocationManagerService(Context context, Feature... features) {
        super("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.features = features;
    }

    @Override
    public Location getLastLocation() {
        return manager.getLastKnownLocation(GPS);
    }

    @Override
    public LocationAvailability getLocationAvailability(String packageName) {
        return new LocationAvailability(manager.isProviderEnabled(GPS));
    }

    /**
     * Only records the flag here, so locations are not mocked, unlike Play services.
     */
    @Override
    public void setMockMode(boolean enable) {
        mockMode = enable;
    }

    @Override
    public void setMockModeWithCallback(boolean enable, callback.LocationListener.Callback callback) {
        mockMode = enable;
        callback.onResult(Status.RESULT_SUCCESS);
    }

    @Override
    public void requestUpdates(LocationRequestData data) throws RemoteException {
        Status status = Status.RESULT_SUCCESS;
        synchronized (listeners) {
            if (data.type == 2) {
                LocationListener listener = listeners.remove(data.callbackWrapper);
                if (listener != null) manager.removeUpdates(listener);
            } else {
                LocationListener listener = location -> data.callbackWrapper.onLocationResult(new LocationResult(Collections.singletonList(location)));
                try {
                    manager.requestLocationUpdates(GPS, data.request.request.interval, 0f, listener, Looper.getMainLooper());
                    listeners.put(data.callbackWrapper, listener);
                    data.callbackWrapper.onLocationAvailability(getLocationAvailability(null));
                } catch (RuntimeException e) {
                    status = new Status(13, e.toString());
                }
            }
        }
        if (data.fusedCallback != null) data.fusedCallback.onResult(new StatusResult(status));
    }

    /**
     * The request's granularity, priority and duration are ignored here. Play services stops
     * waiting once the duration runs out.
     */
    @Override
    public CancelToken getCurrentLocation(CurrentLocationRequest request, LocationStatusCallback callback) {
        manager.requestLocationUpdates(GPS, 0L, 0f, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                try {
                    callback.onLocationStatus(Status.RESULT_SUCCESS, location);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
        }, Looper.getMainLooper());
        return new CancelToken.Stub();
    }

    @Override
    public void getLastLocationWithRequest(LastLocationRequest request, LocationStatusCallback callback) throws RemoteException {
        callback.onLocationStatus(Status.RESULT_SUCCESS, getLastLocation());
    }

    /**
     * Empty body, so no orientation update is ever delivered, unlike Play services.
     */
    @Override
    public void requestOrientationUpdates(DeviceOrientationUpdateRequest request) {
    }

    @Override
    public void setLocation(Location location) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void injectLocation(Location location, s_2 callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLocationUpdatesWithSettings(d_2 request, PendingIntent intent, StatusCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLocationUpdatesWithRequest(q0_2 request, PendingIntent intent, StatusCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void requestUpdatesWithCallback(PendingIntent intent, k request, p0_2 listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeLocationUpdatesWithIntent(PendingIntent intent, StatusCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeListener(app.location.FusedLocationCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removePendingIntentUpdates(PendingIntent intent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void flushLocationUpdates(PendingIntent intent, StatusCallback callback) {
        throw new UnsupportedOperationException();
    }
}
