/*
 * Binder interface with a single callback. As an IInterface it can be passed across processes, and
 * each call may fail with RemoteException.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Binder callback that receives a status and, on success, a location (null when there is none).
 */
public interface LocationStatusCallback extends IInterface {
    void onLocationStatus(Status status, Location location) throws RemoteException;
}
