// Stand-in for Google Play services' device orientation listener binder interface (an argument only).
package com.google.android.gms.location;

import android.os.IInterface;

/**
 * Unlike Play services, whose listener interface declares its callback method, this stub declares
 * no methods.
 */
public interface IDeviceOrientationListener extends IInterface {
}
