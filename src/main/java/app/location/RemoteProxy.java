/*
 * Base for binder proxies that holds the remote binder and its interface descriptor. A call starts
 * with newParcelWithToken, which writes the descriptor first. It then goes through transact or
 * transactWithReply, which send synchronously (flags 0) and rethrow any exception the remote side
 * wrote into the reply. Both always recycle the data parcel, so callers must not touch it
 * afterwards.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel transactWithReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Turns an exception recorded by the remote side into a local throw.
            reply.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here; on success it is returned, and the
            // caller owns it and must recycle it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            // No reply data is handed back, so both parcels are released.
            reply.recycle();
        }
    }

    public final Parcel newParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

}
