/*
 * Binder stub for the fused-provider callback. Its in-process interface methods and its incoming
 * transactions both end in the same two abstract methods that subclasses implement.
 * dispatchTransaction decodes the transaction code, and for code 1 also the status argument,
 * before calling them.
 */
package app.location;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Fused-provider callback stub: the service reports a request's status through onResult and plain
 * completion through onComplete, in process or as transactions 1 and 2.
 */
public abstract class StatusCallback extends BinderStub implements FusedLocationCallback {
    public StatusCallback() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    public abstract void onStatusResult(StatusResult result) throws RemoteException;

    public abstract void onSuccess() throws RemoteException;

    @Override
    public final void onResult(StatusResult result) throws RemoteException {
        onStatusResult(result);
    }

    @Override
    public final void onComplete() throws RemoteException {
        onSuccess();
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data) throws RemoteException {
        if (code == 1) {
            // The argument is null when the sender wrote marker 0, so onStatusResult must accept
            // null.
            onStatusResult(ParcelHelper.createTypedObject(data, StatusResult.CREATOR));
        } else if (code == 2) {
            onSuccess();
        } else {
            // Any other code reads nothing from data and returns false.
            return false;
        }
        return true;
    }
}
