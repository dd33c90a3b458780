/*
 * Binder-side location callback that the service calls. It passes each result and availability
 * update into the ListenerHolder as a notifier. LocationClient keeps one wrapper per listener key
 * and releases it when updates are removed.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallbackStub;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackWrapper extends LocationCallbackStub {

    /**
     * This is the caller's own ListenerHolder, so releaseRegistration also clears the key that
     * CancelCallback and addLocationUpdates check.
     */
    public final ListenerHolder registration;

    public LocationCallbackWrapper(ListenerHolder registration) {
        this.registration = registration;
    }

    /**
     * Clears the listener and key of the registration. A cleared key makes addLocationUpdates
     * refuse it as a dead listener.
     */
    public final synchronized void releaseRegistration() {
        registration.listener = null;
        registration.listenerKey = null;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        registration.notifyListener(new LocationResultNotifier(result));
    }

    @Override
    public final void onLocationAvailability(LocationAvailability availability) {
        registration.notifyListener(new LocationAvailabilityNotifier(availability));
    }

}
