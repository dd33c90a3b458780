// Stand-in for Google Play services' client settings (a constructor argument only).
package com.google.android.gms.common.internal;

public interface ClientSettings {
}
