package app.location;

import com.google.android.gms.location.LocationResult;

/**
 * Delivers locationResult to a listener. The listener must be a LocationCallback, or the cast throws
 * ClassCastException.
 */
public final class LocationResultNotifier implements k4.i_2.b_2 {

    public final LocationResult locationResult;

    public LocationResultNotifier(LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    @Override
    public final void a(Object listener) {
        ((com.google.android.gms.location.LocationCallback) listener).onLocationResult(locationResult);
    }

    @Override
    public final void b() {
        // do nothing
    }
}
