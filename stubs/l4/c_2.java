// Stand-in for Google Play services' client identity (uid, package) carried in orientation requests.
package l4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class c_2 implements Parcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new Parcelable.Creator<c_2>() {
        public c_2 createFromParcel(Parcel p) { return new c_2(p.readInt(), p.readString()); }
        public c_2[] newArray(int size) { return new c_2[size]; }
    };
    public final int uid;
    public final String packageName;

    public c_2(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).uid == uid && Objects.equals(((c_2) o).packageName, packageName);
    }

    @Override
    public int hashCode() { return uid; }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(uid);
        p.writeString(packageName);
    }
}
