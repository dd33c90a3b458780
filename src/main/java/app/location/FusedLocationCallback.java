/*
 * Binder interface for a location callback that gets a status result and a completion signal;
 * either call can fail with RemoteException.
 */
package app.location;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationCallback extends IInterface {

    void onComplete() throws RemoteException;

    void onResult(StatusResult status) throws RemoteException;

}
