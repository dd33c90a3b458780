// Stand-in for Google Play services' location request with pending intent (a parcelable argument without fields here).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class k implements Parcelable {
    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
    }
}
