// Stand-in for Google Play services' connection-failed listener (a constructor argument only).
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
