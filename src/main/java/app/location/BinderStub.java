package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // LAST_CALL_TRANSACTION is the last user transaction code. Higher codes go to Binder first
        // and reach dispatchTransaction only if Binder returns false.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User codes must carry this interface descriptor, or enforceInterface throws
            // SecurityException.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.dispatchTransaction(code, data);
    }

    /**
     * Subclasses override this. The base version throws NullPointerException.
     */
    public boolean dispatchTransaction(int code, Parcel parcel) throws RemoteException {
        throw null;
    }
}
