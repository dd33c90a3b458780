package app.location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackWrapper extends com.google.android.gms.location.z_2 {

    public final k4.i_2 registration;

    public LocationCallbackWrapper(k4.i_2 registration) {
        this.registration = registration;
    }

    /**
     * Clears b and c of the registration. A cleared c makes addLocationUpdates refuse it as a dead
     * listener.
     */
    public final synchronized void releaseRegistration() {
        k4.i_2 registration = this.registration;
        registration.b = null;
        registration.c = null;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        registration.a(new LocationResultNotifier(result));
    }

    @Override
    public final void onLocationAvailability(LocationAvailability availability) {
        registration.a(new LocationAvailabilityNotifier(availability));
    }

}
