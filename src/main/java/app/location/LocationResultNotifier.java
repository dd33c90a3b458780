package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

/**
 * Delivers locationResult to a listener. The listener must be a LocationCallback, or the cast throws
 * ClassCastException.
 */
public final class LocationResultNotifier implements ListenerHolder.Notifier {

    public final LocationResult locationResult;

    public LocationResultNotifier(LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((com.google.android.gms.location.LocationCallback) listener).onLocationResult(locationResult);
    }

    @Override
    public final void onNotifyListenerFailed() {
        // do nothing
    }
}
