package app.location;

/**
 * Kept in LocationClient.orientationUpdates and passed as the binder when orientation updates are
 * removed on disconnect.
 */
public final class OrientationListenerStub extends com.google.android.gms.location.w_2 {
}
