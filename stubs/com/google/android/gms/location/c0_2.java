// Stand-in for Google Play services' location listener binder stub.
package com.google.android.gms.location;

import app.location.BinderStub;

public class c0_2 extends BinderStub {
    public c0_2() {
        super("com.google.android.gms.location.ILocationListener");
    }
}
