package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * remote interface --> callback
 */
public final class StatusCallbackAdapter extends StatusCallback {

    public final LocationStatusCallback callback;

    public StatusCallbackAdapter(LocationStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatusResult(StatusResult result) throws RemoteException {
        Status status = result.status;
        // Only statuses with a code above zero are forwarded, with a null location. Other statuses
        // produce no callback here.
        if (status.getStatusCode() > 0) {
            callback.onLocationStatus(status, null);
        }
    }

    @Override
    public final void onSuccess() throws RemoteException {
        callback.onLocationStatus(Status.RESULT_SUCCESS, null);
    }
}
