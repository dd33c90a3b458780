// Stand-in for Google Play services' Status: code r (0 success, above 0 failure) and a message.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Result, Parcelable {
    public static final Status v = new Status(0, null);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel p) { return new Status(p.readInt(), p.readString()); }
        public Status[] newArray(int size) { return new Status[size]; }
    };
    public final int r;
    public final String message;

    public Status(int code, String message) {
        this.r = code;
        this.message = message;
    }

    public Status getStatus() { return this; }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(r);
        p.writeString(message);
    }
}
