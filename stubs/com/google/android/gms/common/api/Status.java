// Stand-in for Google Play services' Status: a status code (0 success, above 0 failure) and a message.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No isSuccess() or equals here. Play services' Status has both and treats codes at or below zero
 * as success.
 */
public final class Status implements Result, Parcelable {
    public static final Status RESULT_SUCCESS = new Status(0, null);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel p) { return new Status(p.readInt(), p.readString()); }
        public Status[] newArray(int size) { return new Status[size]; }
    };
    private final int statusCode;
    public final String message;

    public Status(int code, String message) {
        this.statusCode = code;
        this.message = message;
    }

    public int getStatusCode() { return statusCode; }

    public Status getStatus() { return this; }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(statusCode);
        p.writeString(message);
    }
}
