package app.location;

import com.google.android.gms.location.LocationAvailability;

/**
 * Delivers availability to a listener, which must be a LocationCallback.
 */
public final class LocationAvailabilityNotifier implements k4.i_2.b_2 {

    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability locationResult) {
        this.availability = locationResult;
    }

    @Override
    public final void a(Object listener) {
        ((com.google.android.gms.location.LocationCallback) listener).onLocationAvailability(availability);
    }

    @Override
    public final void b() {
        // do nothing
    }
}
