// Stand-in for Google Play services' device orientation request: a sampling period in microseconds.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class a1_2 implements Parcelable {
    public static final Parcelable.Creator<a1_2> CREATOR = new Parcelable.Creator<a1_2>() {
        public a1_2 createFromParcel(Parcel p) { return new a1_2(p.readLong()); }
        public a1_2[] newArray(int size) { return new a1_2[size]; }
    };
    public final long samplingPeriodMicros;

    public a1_2() {
        this(20000L);
    }

    public a1_2(long samplingPeriodMicros) {
        this.samplingPeriodMicros = samplingPeriodMicros;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a1_2 && ((a1_2) o).samplingPeriodMicros == samplingPeriodMicros;
    }

    @Override
    public int hashCode() { return Long.hashCode(samplingPeriodMicros); }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) { p.writeLong(samplingPeriodMicros); }
}
