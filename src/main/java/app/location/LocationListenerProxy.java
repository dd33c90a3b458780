package app.location;

/**
 * Stored as values in LocationClient.orientationListeners and removed with type 2 on disconnect.
 */
public final class LocationListenerProxy extends com.google.android.gms.location.c0_2 {
}
