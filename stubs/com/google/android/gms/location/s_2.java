// Stand-in for Google Play services' injection result callback binder interface (an argument only).
package com.google.android.gms.location;

import android.os.IInterface;

public interface s_2 extends IInterface {
}
