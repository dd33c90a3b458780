/*
 * Holds one code that Gson reads from the ISO3166_2 JSON key, and passes it between components as
 * a Parcel holding that single string.
 */
package com.daldaren.nearbyplaces.searchplaces;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ISO 3166-2 code of a hit's first-level administrative area.
 */
public final class AdminCodes implements Parcelable {

    @Expose
    @SerializedName("ISO3166_2")
    private String iso3166_2;

    public AdminCodes(Parcel in) {
        // Reads the one string that writeToParcel writes. A null code round-trips as null, since
        // readString and writeString both handle null.
        iso3166_2 = in.readString();
    }

    public static final Creator<AdminCodes> CREATOR = new Creator<AdminCodes>() {
        @Override
        public AdminCodes createFromParcel(Parcel in) {
            return new AdminCodes(in);
        }

        @Override
        public AdminCodes[] newArray(int size) {
            return new AdminCodes[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing in the contents needs special marshalling, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iso3166_2);
    }
}
