/*
 * Turns a one-shot location request into a LocationStatusCallback result.
 * LocationClient.getCurrentLocation uses it when the service lacks direct support.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Passes the first location result to the status callback, then cancels the listener.
 */
public final class LocationResultForwarder extends LocationCallback {

    public final LocationStatusCallback statusCallback;
    public final OnCanceledListener cancelCallback;

    public LocationResultForwarder(LocationStatusCallback statusCallback, CancelCallback cancelCallback) {
        this.statusCallback = statusCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        try {
            // The last location in the result is reported with RESULT_SUCCESS.
            Location lastLocation = locationResult.getLastLocation();
            statusCallback.onLocationStatus(Status.RESULT_SUCCESS, lastLocation);
        } catch (RemoteException e) {
            // A binder failure while reporting is rethrown unchecked because this method cannot
            // throw RemoteException. The cancel below is then skipped.
            throw new RuntimeException(e);
        }
        // Removes the updates after the first result so that the service stops sending more.
        cancelCallback.onCanceled();
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        // do nothing
    }
}
