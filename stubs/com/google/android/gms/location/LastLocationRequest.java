// Stand-in for Google Play services' last-location request (a parcelable argument without fields here).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LastLocationRequest implements Parcelable {
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
    }
}
