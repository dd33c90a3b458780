// Stand-in for Google Play services' device orientation listener binder stub.
package com.google.android.gms.location;

import app.location.BinderStub;

public class w_2 extends BinderStub implements x_2 {
    public static final int a = 0;

    public w_2() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}
