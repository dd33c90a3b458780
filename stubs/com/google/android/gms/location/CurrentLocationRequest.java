// Stand-in for Google Play services' current-location request: granularity, priority and
// duration in ms.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No CREATOR here, so this request cannot be read back from a Parcel, unlike Play services' class.
 */
public final class CurrentLocationRequest implements Parcelable {
    public final int granularity;
    public final int priority;
    public final long durationMillis;

    public CurrentLocationRequest(int granularity, int priority, long durationMillis) {
        this.granularity = granularity;
        this.priority = priority;
        this.durationMillis = durationMillis;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(granularity);
        p.writeInt(priority);
        p.writeLong(durationMillis);
    }
}
