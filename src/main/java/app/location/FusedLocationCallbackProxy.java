/*
 * Sends FusedLocationCallback calls to a remote object under the fused-location-provider-callback
 * descriptor. onResult goes as transaction code 1 with the status parcelled after the interface
 * token, and onComplete goes as code 2 with the token alone. Both wait for the reply and rethrow
 * any exception the other side reports.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationCallbackProxy extends RemoteProxy implements FusedLocationCallback {

    public FusedLocationCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final void onResult(StatusResult status) throws RemoteException {
        // The token has to come first so the receiver can check the descriptor before it reads the
        // status.
        Parcel data = newParcelWithToken();
        ParcelHelper.writeTypedObject(data, status);
        transact(data, 1);
    }

    @Override
    public final void onComplete() throws RemoteException {
        transact(newParcelWithToken(), 2);
    }

}
