// Stand-in for Google Play services' device orientation listener binder stub.
package com.google.android.gms.location;

import app.location.BinderStub;

public class DeviceOrientationListenerStub extends BinderStub implements IDeviceOrientationListener {
    public DeviceOrientationListenerStub() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}
