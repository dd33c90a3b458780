// Stand-in for Google Play services' wake-lock listener binder interface (an argument only).
package com.google.android.gms.location;

import android.os.IInterface;

public interface p0_2 extends IInterface {
}
