// Stand-in for Google Play services' LocationAvailability: whether fixes can currently be had.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationAvailability implements Parcelable {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new Parcelable.Creator<LocationAvailability>() {
        public LocationAvailability createFromParcel(Parcel p) { return new LocationAvailability(p.readInt() != 0); }
        public LocationAvailability[] newArray(int size) { return new LocationAvailability[size]; }
    };
    /**
     * A public field here; Play services exposes this only through isLocationAvailable().
     */
    public final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) { p.writeInt(available ? 1 : 0); }
}
