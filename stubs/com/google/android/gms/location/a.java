// Stand-in for a Google Play services marker interface that app.location.Preconditions implements.
package com.google.android.gms.location;

public interface a {
}
