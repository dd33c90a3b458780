/*
 * Wraps one search reply: the total match count and the list of GeoName entries, which Gson reads
 * from the JSON keys. It can also move between Android components as a Parcelable.
 */
package com.daldaren.nearbyplaces.searchplaces;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GeoNamesResponse implements Parcelable {

    @Expose
    @SerializedName("totalResultsCount")
    private Integer totalResultsCount;

    @Expose
    @SerializedName("geonames")
    private List<GeoName> geonames = null;

    public List<GeoName> getGeonames() {
        return geonames;
    }

    public Integer getTotalResultsCount() {
        return totalResultsCount;
    }

    public void setGeonames(List<GeoName> geonames) {
        this.geonames = geonames;
    }

    public void setTotalResultsCount(Integer totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
    }

    /**
     * Reads the presence byte and optional count, then the list through GeoName.CREATOR, in the
     * same order writeToParcel uses.
     */
    public GeoNamesResponse(Parcel in) {
        if (in.readByte() == 0) {
            totalResultsCount = null;
        } else {
            totalResultsCount = in.readInt();
        }
        geonames = in.createTypedArrayList(GeoName.CREATOR);
    }

    public static final Creator<GeoNamesResponse> CREATOR = new Creator<GeoNamesResponse>() {
        @Override
        public GeoNamesResponse createFromParcel(Parcel in) {
            return new GeoNamesResponse(in);
        }

        @Override
        public GeoNamesResponse[] newArray(int size) {
            return new GeoNamesResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (totalResultsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalResultsCount);
        }
        // writeTypedList stores the size followed by each GeoName; a null list is written as -1,
        // and createTypedArrayList reads that back as null.
        dest.writeTypedList(geonames);
    }
}
