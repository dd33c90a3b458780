// Stand-in for Google Play services' client identity (uid, package) carried in orientation requests.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ClientIdentity implements Parcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new Parcelable.Creator<ClientIdentity>() {
        public ClientIdentity createFromParcel(Parcel p) { return new ClientIdentity(p.readInt(), p.readString()); }
        public ClientIdentity[] newArray(int size) { return new ClientIdentity[size]; }
    };
    public final int uid;
    public final String packageName;

    public ClientIdentity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClientIdentity && ((ClientIdentity) o).uid == uid && Objects.equals(((ClientIdentity) o).packageName, packageName);
    }

    @Override
    public int hashCode() { return uid; }

    public int describeContents() { return 0; }

    /**
     * Writes uid and packageName bare in this stub, unlike Google Play services, whose parcelables
     * use its SafeParcel format with a header and field ids.
     */
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(uid);
        p.writeString(packageName);
    }
}
