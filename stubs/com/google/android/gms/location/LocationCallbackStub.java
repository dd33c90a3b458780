// Stand-in for Google Play services' location callback binder stub: results and availability.
package com.google.android.gms.location;

import app.location.BinderStub;

public abstract class LocationCallbackStub extends BinderStub {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    public abstract void onLocationResult(LocationResult result);

    public abstract void onLocationAvailability(LocationAvailability availability);
}
