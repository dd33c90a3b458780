/*
 * Client for the location manager service. It binds through GmsClient, checks the features the
 * service reports, and sends update, last-location, current-location and mock-mode calls through
 * the LocationService binder. Callback registrations are stored per listener key, so the same
 * wrapper is reused and can be removed later. disconnect unregisters everything held in the three
 * maps, turns mock mode off, and only then calls GmsClient's disconnect. When the service lacks a
 * newer feature, getCurrentLocation and getLastLocation fall back to older calls.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationFeatures;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Location service client. It keeps every registered listener so that disconnect() can unregister
 * them.
 */
public final class LocationClient extends GmsClient {
    /**
     * disconnect casts these values to LocationListenerProxy, unregisters each one and then clears
     * the map.
     */
    public final HashMap locationListeners = new HashMap();
    /**
     * Maps each ListenerKey to its LocationCallbackWrapper. Every access in this class
     * synchronizes on the map itself.
     */
    public final HashMap locationCallbacks = new HashMap();
    /**
     * Holds OrientationListenerStub values, which disconnect unregisters through
     * requestOrientationUpdates.
     */
    public final HashMap orientationUpdates = new HashMap();
    public final String clientName;
    /**
     * Last mock mode set through setMockModeInternal. disconnect() turns it off if it is true.
     */
    public boolean mockMode;

    public LocationClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener, String clientName) {
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
        this.clientName = clientName;
    }

    /**
     * Registers location updates for the holder's key. An existing wrapper for that key is reused,
     * so repeated calls with the same key send the service the same callback binder rather than a
     * second one.
     */
    public final void addLocationUpdates(LocationRequestInternal locationRequestInternal, ListenerHolder listenerHolder, StatusCallback statusCallback) throws RemoteException {
        ListenerHolder.ListenerKey listenerKey = listenerHolder.listenerKey;
        // A null key means the registration was released, so the request is logged and dropped.
        if (listenerKey == null) {
            Log.e("LocationClientImpl", "requested location updates on dead listener", new RuntimeException());
            return;
        }

        // The client lock keeps disconnect() from running between the map insert and the service call.
        synchronized (this) {
            LocationCallbackWrapper callbackWrapper;
            // The lock order is the client first and then the map, the same as in disconnect.
            // removeLocationUpdates takes only the map lock.
            synchronized (this.locationCallbacks) {
                callbackWrapper = (LocationCallbackWrapper) this.locationCallbacks.get(listenerKey);
                if (callbackWrapper == null) {
                    callbackWrapper = new LocationCallbackWrapper(listenerHolder);
                    locationCallbacks.put(listenerKey, callbackWrapper);
                }
            }
            LocationService locationService = (LocationService) getService();
            int identityHashCode = System.identityHashCode(listenerKey.listener);
            // Example: listener type "abc" with identity hash 305419896 gives "abc@305419896".
            String tag = listenerKey.listenerType + "@" + identityHashCode;

            // The value 1 is used here to add updates, while removeLocationUpdates and disconnect
            // pass 2.
            locationService.requestUpdates(new LocationRequestData(1, locationRequestInternal, null, callbackWrapper, null, statusCallback, tag));
        }
    }

    /**
     * With the callback feature, the service reports the result to callback. Otherwise the older
     * call is used and callback gets RESULT_SUCCESS at once. mockMode changes only after the
     * service call returns, so a RemoteException leaves it unchanged.
     */
    public final void setMockModeInternal(boolean enable, callback.LocationListener.Callback callback) throws RemoteException {
        if (isVersionSupported(LocationFeatures.SET_MOCK_MODE_WITH_CALLBACK)) {
            ((LocationService) getService()).setMockModeWithCallback(enable, callback);
        } else {
            ((LocationService) getService()).setMockMode(enable);
            callback.onResult(Status.RESULT_SUCCESS);
        }

        this.mockMode = enable;
    }

    /**
     * Returns false when the service has reported no features (a null array) or none with the same
     * name. Only the first feature with a matching name is compared.
     */
    public final boolean isVersionSupported(Feature feature) {
        Feature[] supportedApis = getAvailableFeatures();
        if (supportedApis == null) {
            return false;
        }

        Feature supportedFeature = null;

        for (Feature supportedApi : supportedApis) {
            // Features match by name. The service's version must be at least the requested one:
            // version 2 satisfies a request for 1 but not for 3.
            if (feature.getName().equals(supportedApi.getName())) {
                supportedFeature = supportedApi;
                break;
            }
        }

        return supportedFeature != null && supportedFeature.getVersion() >= feature.getVersion();
    }

    /**
     * Services that support it answer directly. Otherwise the call is emulated with a
     * single-update request that uses the caller's priority and has the duration as its
     * expiration. The forwarder passes the first result to callback, and the cancel callback then
     * removes the updates.
     */
    public final void getCurrentLocation(CurrentLocationRequest request, LocationStatusCallback callback) throws RemoteException {
        if (this.isVersionSupported(LocationFeatures.GET_CURRENT_LOCATION)) {
            ((LocationService) this.getService()).getCurrentLocation(request, callback);
            return;
        }
        // The holder is created below and stored here, and CancelCallback reads it only when a
        // cancel runs.
        AtomicReference atomicReference = new AtomicReference();
        CancelCallback cancelCallback = new CancelCallback(this, atomicReference);
        LocationResultForwarder forwarder = new LocationResultForwarder(callback, cancelCallback);

        // The holder delivers on the main looper. If getMainLooper returns null, the current
        // thread's looper is used, and checkState throws when that thread has none.
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            boolean needMain = Looper.myLooper() != null;
            com.google.android.gms.common.internal.Preconditions.checkState("Can't create handler inside thread that has not called Looper.prepare()", needMain);
            mainLooper = Looper.myLooper();
        }
        ListenerHolder holder = ListenerHolders.createListenerHolder(mainLooper, forwarder, com.google.android.gms.location.LocationCallback.class.getSimpleName());

        // This must be set before addLocationUpdates, because the first result calls
        // CancelCallback, which needs the holder.
        atomicReference.set(holder);
        LocationRequest request2 = LocationRequest.create();
        request2.setPriority(request.priority);
        // Zero intervals, together with singleUpdate set below, make this a one-shot request
        // bounded by the caller's duration.
        request2.setInterval(0L);
        request2.setFastestInterval(0L);
        request2.setExpirationDuration(request.durationMillis);
        LocationRequestInternal internalRequest = LocationRequestInternal.fromRequest(request2);

        internalRequest.singleUpdate = true;

        internalRequest.setRequestOption(request.granularity);
        // Registration outcomes reach callback through StatusCallbackAdapter, which forwards
        // success, and status codes above zero, with a null location.
        this.addLocationUpdates(internalRequest, holder, new StatusCallbackAdapter(callback));
    }

    /**
     * Services that support it take the request and answer callback themselves. Older ones are
     * asked for the last location synchronously, and that value is reported with RESULT_SUCCESS.
     */
    public final void getLastLocation(LastLocationRequest request, LocationStatusCallback callback) throws RemoteException {
        if (this.isVersionSupported(LocationFeatures.GET_LAST_LOCATION_WITH_REQUEST)) {
            ((LocationService) this.getService()).getLastLocationWithRequest(request, callback);
            return;
        }
        Location lastLocation = ((LocationService) this.getService()).getLastLocation();
        callback.onLocationStatus(Status.RESULT_SUCCESS, lastLocation);
    }

    /**
     * Removes the wrapper for listenerKey, clears its registration and tells the service with the
     * value 2. An unknown key does nothing, so a repeated removal sends nothing to the service.
     */
    public final void removeLocationUpdates(ListenerHolder.ListenerKey listenerKey, FusedLocationCallback callback) throws RemoteException {
        synchronized (this.locationCallbacks) {
            LocationCallbackWrapper callbackWrapper = (LocationCallbackWrapper) this.locationCallbacks.remove(listenerKey);
            if (callbackWrapper != null) {
                // The release happens before the service call, so even if that call throws, the
                // holder has no key left and addLocationUpdates refuses it.
                callbackWrapper.releaseRegistration();
                LocationRequestData requestData = new LocationRequestData(2, null, null, callbackWrapper, null, callback, null);
                ((LocationService) this.getService()).requestUpdates(requestData);
            }
        }
    }

    @Override
    public final void disconnect() {
        // Holding the client lock keeps addLocationUpdates from registering while listeners are
        // being torn down.
        synchronized (this) {
            Iterator it;
            // Cleanup needs the service binder, so it runs only while connected. Otherwise the
            // maps are left as they are.
            if (isConnected()) {
                try {
                    synchronized (this.locationListeners) {
                        it = this.locationListeners.values().iterator();
                        while (it.hasNext()) {
                            LocationListenerProxy listener = (LocationListenerProxy) it.next();
                            LocationService locationService = (LocationService) this.getService();
                            LocationRequestData requestData = new LocationRequestData(2, null, listener, null, null, null, null);
                            locationService.requestUpdates(requestData);
                        }
                        // If a service call throws, control jumps to the catch before this clear,
                        // so that map, the later maps and mock mode are left as they are.
                        locationListeners.clear();
                    }

                    synchronized (this.locationCallbacks) {
                        it = this.locationCallbacks.values().iterator();
                        while (it.hasNext()) {
                            LocationCallbackWrapper callbackWrapper = (LocationCallbackWrapper) it.next();
                            LocationService locationService = (LocationService) this.getService();
                            LocationRequestData requestData = new LocationRequestData(2, null, null, callbackWrapper, null, null, null);
                            locationService.requestUpdates(requestData);
                        }
                        locationCallbacks.clear();
                    }

                    synchronized (this.orientationUpdates) {
                        it = this.orientationUpdates.values().iterator();
                        while (it.hasNext()) {
                            OrientationListenerStub orientationStub = (OrientationListenerStub) it.next();
                            LocationService locationService = (LocationService) this.getService();
                            DeviceOrientationUpdateRequest updateRequest = new DeviceOrientationUpdateRequest(2, null, orientationStub, null);
                            locationService.requestOrientationUpdates(updateRequest);
                        }
                        orientationUpdates.clear();
                    }

                    // Mock mode is turned off with a callback that ignores the result.
                    if (this.mockMode) {
                        this.setMockModeInternal(false, new EmptyResultCallback());
                    }

                } catch (Exception e) {
                    // Failures are only logged. super.disconnect() still runs.
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }

            super.disconnect();
        }
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A binder in this process returns its own LocationService, and any other binder is
        // wrapped in LocationServiceProxy. A null binder gives null.
        LocationService locationService;
        if (iBinder == null) {
            locationService = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            locationService = (iInterface instanceof LocationService) ? (LocationService) iInterface : new LocationServiceProxy(iBinder);
        }
        return locationService;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return LocationFeatures.ALL;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // The extra service-request arguments carry the clientName given to the constructor.
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }
}
