// Stand-in for Google Play services' location listener binder stub.
package com.google.android.gms.location;

import app.location.BinderStub;

public class LocationListenerStub extends BinderStub {
    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }
}
