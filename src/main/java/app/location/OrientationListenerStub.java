/*
 * LocationClient.disconnect casts the values of orientationUpdates to this type in order to
 * unregister them.
 */
package app.location;

import com.google.android.gms.location.DeviceOrientationListenerStub;

public final class OrientationListenerStub extends DeviceOrientationListenerStub {
}
