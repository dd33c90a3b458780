/*
 * Carries one LocationAvailability value to a ListenerHolder listener. LocationCallbackWrapper
 * creates one for each availability update the service sends.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

/**
 * Delivers availability to a listener, which must be a LocationCallback.
 */
public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {

    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability locationResult) {
        this.availability = locationResult;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((com.google.android.gms.location.LocationCallback) listener).onLocationAvailability(availability);
    }

    /**
     * Nothing is retried, so an availability value that cannot be delivered is simply dropped.
     */
    @Override
    public final void onNotifyListenerFailed() {
        // do nothing
    }
}
