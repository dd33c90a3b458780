/*
 * Binder interface of the location manager service that LocationClient calls.
 * createServiceInterface obtains it as a local object or as a LocationServiceProxy. Callback-based
 * updates are both added and removed through requestUpdates, with a LocationRequestData whose
 * first value is 1 to add and 2 to remove. getLastLocation and setMockMode are the fallbacks
 * LocationClient uses when the service lacks the newer features.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.p0_2;
import com.google.android.gms.location.q0_2;

public interface LocationService extends IInterface {
    // binder interface of com.google.android.gms.location.internal.IGoogleLocationManagerService
    @Deprecated
    Location getLastLocation() throws RemoteException;

    LocationAvailability getLocationAvailability(String str) throws RemoteException;

    @Deprecated
    void setMockMode(boolean enable) throws RemoteException;

    /**
     * Replaces setMockMode. LocationClient calls it only when the service lists the
     * LocationFeatures.SET_MOCK_MODE_WITH_CALLBACK feature.
     */
    void setMockModeWithCallback(boolean enable, callback.LocationListener.Callback callback) throws RemoteException;

    @Deprecated
    void setLocation(Location location) throws RemoteException;

    void injectLocation(Location location, com.google.android.gms.location.s_2 callback) throws RemoteException;

    void requestUpdates(LocationRequestData request) throws RemoteException;

    void setLocationUpdatesWithSettings(com.google.android.gms.location.d_2 request, PendingIntent callbackIntent, callback.StatusCallback callback) throws RemoteException;

    void setLocationUpdatesWithRequest(q0_2 request, PendingIntent callbackIntent, callback.StatusCallback callback) throws RemoteException;

    void requestUpdatesWithCallback(PendingIntent callbackIntent, com.google.android.gms.location.k callback, p0_2 listener) throws RemoteException;

    /**
     * Returns a cancel token, which LocationClient does not keep.
     */
    cancellation.CancelToken getCurrentLocation(CurrentLocationRequest request, LocationStatusCallback callback) throws RemoteException;

    void removeLocationUpdatesWithIntent(PendingIntent callbackIntent, callback.StatusCallback callback) throws RemoteException;

    void removeListener(FusedLocationCallback callback) throws RemoteException;

    void removePendingIntentUpdates(PendingIntent callbackIntent) throws RemoteException;

    void flushLocationUpdates(PendingIntent callbackIntent, callback.StatusCallback callback) throws RemoteException;

    /**
     * Used only when the service lists GET_LAST_LOCATION_WITH_REQUEST. Otherwise LocationClient
     * falls back to getLastLocation.
     */
    void getLastLocationWithRequest(LastLocationRequest request, LocationStatusCallback callback) throws RemoteException;

    /**
     * disconnect sends a DeviceOrientationUpdateRequest with sequence 2 and the stub binder here
     * to stop orientation updates.
     */
    void requestOrientationUpdates(DeviceOrientationUpdateRequest request) throws RemoteException;
}
