// Stand-in for Google Play services' LocationRequest: interval, priority, fastest interval,
// expiration duration (ms) and number of updates.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequest implements Parcelable {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public int priority = 102;
    public long duration = Long.MAX_VALUE;
    public int numUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    /**
     * Takes any int, unlike Play services, which throws IllegalArgumentException for a priority it
     * does not define.
     */
    public LocationRequest setPriority(int p) { priority = p; return this; }

    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    public LocationRequest setExpirationDuration(long millis) { duration = millis; return this; }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        p.writeLong(interval);
        p.writeLong(fastestInterval);
        p.writeInt(priority);
        p.writeLong(duration);
        p.writeInt(numUpdates);
    }
}
