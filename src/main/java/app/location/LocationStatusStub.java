/*
 * Receives ILocationStatusCallback transactions and turns them into onLocationStatus calls.
 * BinderStub checks the interface token before dispatchTransaction runs.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusStub extends BinderStub implements LocationStatusCallback {
    public LocationStatusStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    public final boolean dispatchTransaction(int transact, Parcel data) throws RemoteException {
        // Transaction 1 carries a Status and then a Location, which are read in that order. Other
        // codes return false, so the binder reports them as unhandled.
        if (transact == 1) {
            onLocationStatus(ParcelHelper.createTypedObject(data, Status.CREATOR), ParcelHelper.createTypedObject(data, Location.CREATOR));
            return true;
        }
        return false;
    }
}
