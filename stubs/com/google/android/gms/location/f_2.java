// Stand-in for Google Play services' current-location request: q granularity, s priority,
// t duration in ms.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 implements Parcelable {
    public final int q;
    public final int s;
    public final long t;

    public f_2(int granularity, int priority, long durationMillis) {
        q = granularity;
        s = priority;
        t = durationMillis;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(q);
        p.writeInt(s);
        p.writeLong(t);
    }
}
