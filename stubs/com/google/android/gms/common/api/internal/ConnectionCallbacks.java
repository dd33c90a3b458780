// Stand-in for Google Play services' connection callbacks (a constructor argument only).
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
