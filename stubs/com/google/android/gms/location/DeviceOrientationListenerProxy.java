// Stand-in for Google Play services' device orientation listener proxy for a remote binder.
package com.google.android.gms.location;

import android.os.IBinder;

import app.location.RemoteProxy;

public final class DeviceOrientationListenerProxy extends RemoteProxy implements IDeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
