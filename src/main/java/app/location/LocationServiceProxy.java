/*
 * Sends location manager service calls to a remote object. Each method writes the interface token
 * and then its arguments in a fixed order, and sends them under a fixed transaction code through
 * RemoteProxy. Calls without a result use transact, which recycles both parcels. getLastLocation,
 * getLocationAvailability and getCurrentLocation use transactWithReply, read their result and then
 * recycle the reply themselves. The receiving side reads arguments in this same order, so
 * reordering writes or changing a code breaks the call.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.p0_2;
import com.google.android.gms.location.q0_2;

import callback.LocationListener;
import callback.StatusCallback;
import cancellation.CancelToken;
import cancellation.CancelTokenProxy;

public final class LocationServiceProxy extends RemoteProxy implements LocationService {

    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void removeListener(FusedLocationCallback listener) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        // The listener goes as a binder reference rather than a parcelled copy; the call uses code
        // 67.
        ParcelHelper.writeStrongInterface(obtain, listener);
        transact(obtain, 67);
    }

    @Override
    public final void removePendingIntentUpdates(PendingIntent pending) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, pending);
        // Removes updates tied to this PendingIntent; code 6.
        transact(obtain, 6);
    }

    @Override
    public final void getLastLocationWithRequest(LastLocationRequest request,
            LocationStatusCallback future) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, request);
        // The request goes before the callback binder. The location arrives later through the
        // callback, not in this reply.
        ParcelHelper.writeStrongInterface(obtain, future);
        transact(obtain, 82);
    }

    @Override
    public final void setLocationUpdatesWithSettings(com.google.android.gms.location.d_2 settings, PendingIntent pending,
            StatusCallback future) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, settings);
        ParcelHelper.writeTypedObject(obtain, pending);
        ParcelHelper.writeStrongInterface(obtain, future);
        // Written in order: settings, PendingIntent, then the status callback binder; code 72.
        transact(obtain, 72);
    }

    @Override
    public final void setLocationUpdatesWithRequest(q0_2 request, PendingIntent pending, StatusCallback future)
            throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, request);
        ParcelHelper.writeTypedObject(obtain, pending);
        ParcelHelper.writeStrongInterface(obtain, future);
        // Same argument order as the settings variant, but with code 70.
        transact(obtain, 70);
    }

    @Override
    public final void setLocation(Location location) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        // Sends one Location with no callback; code 13.
        ParcelHelper.writeTypedObject(obtain, location);
        transact(obtain, 13);
    }

    @Override
    public final void setMockModeWithCallback(boolean isMockMode, LocationListener.Callback cb) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        // The boolean is written as an int, 1 or 0, because the parcel carries no separate boolean
        // type here.
        obtain.writeInt(isMockMode ? 1 : 0);
        ParcelHelper.writeStrongInterface(obtain, cb);
        transact(obtain, 84);
    }

    @Override
    public final void injectLocation(Location location, com.google.android.gms.location.s_2 callback)
            throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, location);
        // The location goes before the callback binder; code 85.
        ParcelHelper.writeStrongInterface(obtain, callback);
        transact(obtain, 85);
    }

    @Override
    public final CancelToken getCurrentLocation(CurrentLocationRequest request,
            LocationStatusCallback future) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, request);
        ParcelHelper.writeStrongInterface(obtain, future);
        // The reply carries an optional cancel-token binder. If it is null, null is returned. If
        // the binder lives in this process, queryLocalInterface yields the object itself;
        // otherwise it is wrapped in a CancelTokenProxy.
        Parcel reply = transactWithReply(obtain, 87);
        IBinder strongBinder = reply.readStrongBinder();
        CancelToken cancelToken = null;
        if (strongBinder != null) {
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            cancelToken = queryLocalInterface instanceof CancelToken ? (CancelToken) queryLocalInterface : new CancelTokenProxy(strongBinder);
        }
        // Recycled only after the binder has been read out of it.
        reply.recycle();
        return cancelToken;
    }

    @Override
    public final void setMockMode(boolean isMockMode) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        obtain.writeInt(isMockMode ? 1 : 0);
        // Same int encoding as setMockModeWithCallback, without a callback; code 12.
        transact(obtain, 12);
    }

    @Override
    public final void requestUpdates(LocationRequestData request) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, request);
        // Sends one parcelled request with no callback; code 59.
        transact(obtain, 59);
    }

    @Override
    public final void removeLocationUpdatesWithIntent(PendingIntent pending, StatusCallback future) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, pending);
        ParcelHelper.writeStrongInterface(obtain, future);
        // The PendingIntent goes before the status callback binder; code 69.
        transact(obtain, 69);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // Only the token is sent; the Location is decoded from the reply before the reply is
        // recycled.
        Parcel reply = transactWithReply(newParcelWithToken(), 7);
        Location location = ParcelHelper.readTypedObject(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override
    public final LocationAvailability getLocationAvailability(String str) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        // The string is written as is; Parcel.writeString also accepts null.
        obtain.writeString(str);
        Parcel reply = transactWithReply(obtain, 34);
        LocationAvailability locationAvailability = ParcelHelper.readTypedObject(reply, LocationAvailability.CREATOR);
        reply.recycle();
        return locationAvailability;
    }

    @Override
    public final void requestOrientationUpdates(DeviceOrientationUpdateRequest request) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, request);
        // Sends one parcelled request; code 75.
        transact(obtain, 75);
    }

    @Override
    public final void flushLocationUpdates(PendingIntent pending, StatusCallback future) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, pending);
        ParcelHelper.writeStrongInterface(obtain, future);
        // Same argument layout as removeLocationUpdatesWithIntent, but with code 73.
        transact(obtain, 73);
    }

    @Override
    public final void requestUpdatesWithCallback(PendingIntent pending, com.google.android.gms.location.k options,
            p0_2 wakeLockParcelable) throws RemoteException {
        Parcel obtain = newParcelWithToken();
        ParcelHelper.writeTypedObject(obtain, pending);
        ParcelHelper.writeTypedObject(obtain, options);
        // The third argument goes as a binder reference, after the two parcelled values; code 79.
        ParcelHelper.writeStrongInterface(obtain, wakeLockParcelable);
        transact(obtain, 79);
    }

}
