/*
 * LocationClient.disconnect casts the values of locationListeners to this type in order to
 * unregister them.
 */
package app.location;

import com.google.android.gms.location.LocationListenerStub;

public final class LocationListenerProxy extends LocationListenerStub {
}
