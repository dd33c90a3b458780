package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.c1_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Location service client. It keeps every registered listener so that g() can unregister them on
 * disconnect.
 */
public final class LocationClient extends l4.g {
    /**
     * Each map is guarded by its own monitor.
     */
    public final HashMap orientationListeners = new HashMap();
    public final HashMap locationListeners = new HashMap();
    public final HashMap orientationUpdates = new HashMap();
    public final String clientName;
    /**
     * Last mock mode set through setMockModeInternal. g() turns it off if it is true.
     */
    public boolean mockMode;

    public LocationClient(Context context, Looper looper, l4.d_2 connectionCallbacks, k4.d_2 connectionFailedListener, k4.l_2 options, String str) {
        super(context, looper, 23, connectionCallbacks, connectionFailedListener, options);
        this.clientName = str;
    }

    public final void addLocationUpdates(LocationRequestInternal locationRequestInternal, k4.i_2 iListenerKey, StatusCallback statusCallback) throws RemoteException {
        k4.i_2.a c = iListenerKey.c;
        // A null c means the registration was released, so the request is logged and dropped.
        if (c == null) {
            Log.e("LocationClientImpl", "requested location updates on dead listener", new RuntimeException());
            return;
        }

        // The client lock keeps g() from running between the map insert and the service call.
        synchronized (this) {
            LocationCallbackWrapper listenerHolder;
            synchronized (this.locationListeners) {
                listenerHolder = (LocationCallbackWrapper) this.locationListeners.get(c);
                // One wrapper per key, so repeated requests share a binder and a single removal
                // clears them all.
                if (listenerHolder == null) {
                    listenerHolder = new LocationCallbackWrapper(iListenerKey);
                    locationListeners.put(c, listenerHolder);
                }
            }
            LocationService locationService = (LocationService) x();
            int identityHashCode = System.identityHashCode(c.a);
            // Example: c.b "abc" with identity hash 305419896 gives "abc@305419896".
            String tag = c.b + "@" + identityHashCode;

            locationService.requestUpdates(new LocationRequestData(1, locationRequestInternal, null, listenerHolder, null, statusCallback, tag));
        }
    }

    public final void setMockModeInternal(boolean enable, callback.LocationListener.Callback callback) throws RemoteException {
        // The older path has no result callback, so success is reported locally once the call
        // returns.
        if (isVersionSupported(c1_2.d)) {
            ((LocationService) x()).setMockModeWithCallback(enable, callback);
        } else {
            ((LocationService) x()).setMockMode(enable);
            callback.w(Status.v);
        }

        // Set only after the service call returns. An exception leaves it unchanged.
        this.mockMode = enable;
    }

    public final boolean isVersionSupported(com.google.android.gms.common.d_2 feature) {
        com.google.android.gms.common.d_2[] supportedApis = m();
        // No reported features means nothing is supported.
        if (supportedApis == null) {
            return false;
        }

        com.google.android.gms.common.d_2 supportedFeature = null;

        for (com.google.android.gms.common.d_2 supportedApi : supportedApis) {
            // Features match by q. The service's a() must be at least the requested one: version 2
            // satisfies a request for 1 but not for 3.
            if (feature.q.equals(supportedApi.q)) {
                supportedFeature = supportedApi;
                break;
            }
        }

        return supportedFeature != null && supportedFeature.a() >= feature.a();
    }

    public final void requestLocationUpdates(com.google.android.gms.location.f_2 request, LocationStatusCallback callback) throws RemoteException {
        // Without this feature the method falls back to a request for a single update.
        if (this.isVersionSupported(c1_2.b)) {
            ((LocationService) this.x()).getCurrentLocation(request, callback);
            return;
        }
        // CancelCallback needs the holder, which is built later. It is set in this reference
        // before addLocationUpdates sends the request.
        AtomicReference atomicReference = new AtomicReference();
        g5.h_2 cancelCallback = new CancelCallback(this, atomicReference);
        LocationResultForwarder forwarder = new LocationResultForwarder(callback, (CancelCallback) cancelCallback);

        Looper mainLooper = Looper.getMainLooper();
        // Falls back to the calling thread's looper, which must have been prepared.
        if (mainLooper == null) {
            boolean needMain = Looper.myLooper() != null;
            l4.n_2.k("Can't create handler inside thread that has not called Looper.prepare()", needMain);
            mainLooper = Looper.myLooper();
        }
        k4.i_2 holder = k4.j_2.a(mainLooper, forwarder, com.google.android.gms.location.LocationCallback.class.getSimpleName());

        atomicReference.set(holder);
        LocationRequest request2 = LocationRequest.a();
        request2.u(request.s);
        request2.t(0L);
        request2.r(0L);
        request2.d(request.t);
        LocationRequestInternal internalRequest = LocationRequestInternal.fromRequest(request2);

        // Makes the request deliver only one update.
        internalRequest.singleUpdate = true;

        internalRequest.setRequestOption(request.q);
        // The forwarder reports the result, and StatusCallbackAdapter reports registration
        // failures.
        this.addLocationUpdates(internalRequest, holder, new StatusCallbackAdapter(callback));
    }

    public final void requestActivityUpdates(com.google.android.gms.location.h_2 request, LocationStatusCallback callback) throws RemoteException {
        if (this.isVersionSupported(c1_2.c)) {
            ((LocationService) this.x()).requestActivityTransitions(request, callback);
            return;
        }
        // Without the feature, the callback gets the last known location with a success status.
        Location lastLocation = ((LocationService) this.x()).getLastLocation();
        callback.h(Status.v, lastLocation);
    }

    public final void removeLocationUpdates(k4.i_2.a listenerKey, FusedLocationCallback callback) throws RemoteException {
        synchronized (this.locationListeners) {
            LocationCallbackWrapper listenerHolder = (LocationCallbackWrapper) this.locationListeners.remove(listenerKey);
            // An unknown key does nothing and sends nothing to the service.
            if (listenerHolder != null) {
                // Released before the remote call, so the registration is cleared even if the call
                // throws.
                listenerHolder.releaseRegistration();
                LocationRequestData requestData = new LocationRequestData(2, null, null, listenerHolder, null, callback, null);
                ((LocationService) this.x()).requestUpdates(requestData);
            }
        }
    }

    @Override
    public final void g() {
        // Holds the client lock so no registration can slip in while cleanup runs.
        synchronized (this) {
            Iterator it;
            if (h()) {
                try {
                    synchronized (this.orientationListeners) {
                        it = this.orientationListeners.values().iterator();
                        while (it.hasNext()) {
                            LocationListenerProxy listener = (LocationListenerProxy) it.next();
                            LocationService locationService = (LocationService) this.x();
                            LocationRequestData requestData = new LocationRequestData(2, null, listener, null, null, null, null);
                            locationService.requestUpdates(requestData);
                        }
                        // Each map is cleared only after all its removals are sent. An exception
                        // skips the remaining maps and the mock mode reset.
                        orientationListeners.clear();
                    }

                    synchronized (this.locationListeners) {
                        it = this.locationListeners.values().iterator();
                        while (it.hasNext()) {
                            LocationCallbackWrapper listenerHolder = (LocationCallbackWrapper) it.next();
                            LocationService locationService = (LocationService) this.x();
                            LocationRequestData requestData = new LocationRequestData(2, null, null, listenerHolder, null, null, null);
                            locationService.requestUpdates(requestData);
                        }
                        locationListeners.clear();
                    }

                    synchronized (this.orientationUpdates) {
                        it = this.orientationUpdates.values().iterator();
                        while (it.hasNext()) {
                            OrientationListenerStub orientationStub = (OrientationListenerStub) it.next();
                            LocationService locationService = (LocationService) this.x();
                            DeviceOrientationUpdateRequest updateRequest = new DeviceOrientationUpdateRequest(2, null, orientationStub, null);
                            locationService.requestOrientationUpdates(updateRequest);
                        }
                        orientationUpdates.clear();
                    }

                    if (this.mockMode) {
                        // The result of switching mock mode off is ignored.
                        this.setMockModeInternal(false, new EmptyResultCallback());
                    }

                } catch (Exception e) {
                    // Failures are only logged. super.g() still runs.
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }

            super.g();
        }
    }

    @Override
    public final int l() {
        return 11717000;
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        LocationService locationService;
        if (iBinder == null) {
            locationService = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            // A local object is reused in the same process. Otherwise the binder is wrapped in
            // LocationServiceProxy.
            locationService = (iInterface instanceof LocationService) ? (LocationService) iInterface : new LocationServiceProxy(iBinder);
        }
        return locationService;
    }

    @Override
    public final com.google.android.gms.common.d_2[] t() {
        return c1_2.f;
    }

    @Override
    public final Bundle v() {
        Bundle bundle = new Bundle();
        // Carries the name given to the constructor, which may be null.
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    public final String y() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String z() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }
}
