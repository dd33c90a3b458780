// Stand-in for Google Play services' device orientation request: a sampling period in microseconds.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceOrientationRequest implements Parcelable {
    public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR = new Parcelable.Creator<DeviceOrientationRequest>() {
        public DeviceOrientationRequest createFromParcel(Parcel p) { return new DeviceOrientationRequest(p.readLong()); }
        public DeviceOrientationRequest[] newArray(int size) { return new DeviceOrientationRequest[size]; }
    };
    public final long samplingPeriodMicros;

    public DeviceOrientationRequest() {
        this(20000L);
    }

    public DeviceOrientationRequest(long samplingPeriodMicros) {
        this.samplingPeriodMicros = samplingPeriodMicros;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceOrientationRequest && ((DeviceOrientationRequest) o).samplingPeriodMicros == samplingPeriodMicros;
    }

    @Override
    public int hashCode() { return Long.hashCode(samplingPeriodMicros); }

    public int describeContents() { return 0; }

    /**
     * Writes only a bare long in this stub, unlike Google Play services, whose parcelables carry a
     * SafeParcel header and field ids.
     */
    public void writeToParcel(Parcel p, int flags) { p.writeLong(samplingPeriodMicros); }
}
