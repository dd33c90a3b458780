/*
 * Holds one place entry from a search JSON reply, which Gson fills through the @SerializedName
 * keys, and lets it pass between Android components as a Parcelable. Coordinates arrive as
 * strings, the id and population as nullable Integers, and the admin codes as a nested AdminCodes
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order with the same null markers. CREATOR connects that constructor to the Parcelable machinery.
 */
package com.daldaren.nearbyplaces.searchplaces;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GeoName implements Parcelable {

    @Expose
    @SerializedName("adminCode1")
    private String adminCode1;

    /**
     * Latitude and longitude are kept as the text received; callers must parse them before using
     * them as numbers.
     */
    @Expose
    @SerializedName("lng")
    private String lng;

    /**
     * Boxed so that a missing JSON key stays null; the parcel code writes a flag byte to carry
     * that null.
     */
    @Expose
    @SerializedName("geonameId")
    private Integer geonameId;

    @Expose
    @SerializedName("toponymName")
    private String toponymName;

    @Expose
    @SerializedName("countryId")
    private String countryId;

    @Expose
    @SerializedName("fcl")
    private String fcl;

    @Expose
    @SerializedName("population")
    private Integer population;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("fclName")
    private String fclName;

    @Expose
    @SerializedName("adminCodes1")
    private AdminCodes adminCodes1;

    @Expose
    @SerializedName("countryName")
    private String countryName;

    @Expose
    @SerializedName("fcodeName")
    private String fcodeName;

    @Expose
    @SerializedName("adminName1")
    private String adminName1;

    @Expose
    @SerializedName("lat")
    private String lat;

    @Expose
    @SerializedName("fcode")
    private String fcode;

    public String getAdminCode1() {
        return adminCode1;
    }

    public AdminCodes getAdminCodes1() {
        return adminCodes1;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getAdminName1() {
        return adminName1;
    }

    public String getFcl() {
        return fcl;
    }

    public String getFcode() {
        return fcode;
    }

    public String getFclName() {
        return fclName;
    }

    public String getFcodeName() {
        return fcodeName;
    }

    public Integer getGeonameId() {
        return geonameId;
    }

    public String getToponymName() {
        return toponymName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public Integer getPopulation() {
        return population;
    }


    public void setAdminCode1(String adminCode1) {
        this.adminCode1 = adminCode1;
    }

    public void setAdminCodes1(AdminCodes adminCodes1) {
        this.adminCodes1 = adminCodes1;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setAdminName1(String adminName1) {
        this.adminName1 = adminName1;
    }

    public void setFcl(String fcl) {
        this.fcl = fcl;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public void setFclName(String fclName) {
        this.fclName = fclName;
    }

    public void setFcodeName(String fcodeName) {
        this.fcodeName = fcodeName;
    }

    public void setGeonameId(Integer geonameId) {
        this.geonameId = geonameId;
    }

    public void setToponymName(String toponymName) {
        this.toponymName = toponymName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setPopulation(Integer population) {
        this.population = population;
    }

    /**
     * Arguments follow the field declaration order, which is also the order used in the parcel.
     */
    public GeoName(String adminCode1, String lng, Integer geonameId, String toponymName, String countryId, String fcl, Integer population, String countryCode, String name, String fclName, AdminCodes adminCodes1, String countryName, String fcodeName, String adminName1, String lat, String fcode) {
        this.adminCode1 = adminCode1;
        this.lng = lng;
        this.geonameId = geonameId;
        this.toponymName = toponymName;
        this.countryId = countryId;
        this.fcl = fcl;
        this.population = population;
        this.countryCode = countryCode;
        this.name = name;
        this.fclName = fclName;
        this.adminCodes1 = adminCodes1;
        this.countryName = countryName;
        this.fcodeName = fcodeName;
        this.adminName1 = adminName1;
        this.lat = lat;
        this.fcode = fcode;
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each read must mirror the write
     * order; otherwise every later field shifts and takes another field's value.
     */
    public GeoName(Parcel in) {
        adminCode1 = in.readString();
        lng = in.readString();
        // A 0 byte means the writer saw null and wrote no int after it; a 1 byte is followed by
        // the int value.
        if (in.readByte() == 0) {
            geonameId = null;
        } else {
            geonameId = in.readInt();
        }
        toponymName = in.readString();
        countryId = in.readString();
        fcl = in.readString();
        if (in.readByte() == 0) {
            population = null;
        } else {
            population = in.readInt();
        }
        countryCode = in.readString();
        name = in.readString();
        fclName = in.readString();
        // Passes the AdminCodes class loader so the nested Parcelable's CREATOR can be found when
        // unparcelling.
        adminCodes1 = in.readParcelable(AdminCodes.class.getClassLoader());
        countryName = in.readString();
        fcodeName = in.readString();
        adminName1 = in.readString();
        lat = in.readString();
        fcode = in.readString();
    }

    /**
     * Required by Parcelable: Android looks up this static field by name to rebuild single GeoName
     * objects and arrays of them.
     */
    public static final Creator<GeoName> CREATOR = new Creator<GeoName>() {
        @Override
        public GeoName createFromParcel(Parcel in) {
            return new GeoName(in);
        }

        @Override
        public GeoName[] newArray(int size) {
            return new GeoName[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. Each Integer gets a presence byte first, so
     * population 5000 becomes byte 1 followed by int 5000, while a null population becomes byte 0
     * alone.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adminCode1);
        dest.writeString(lng);
        if (geonameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(geonameId);
        }
        dest.writeString(toponymName);
        dest.writeString(countryId);
        dest.writeString(fcl);
        if (population == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(population);
        }
        dest.writeString(countryCode);
        dest.writeString(name);
        dest.writeString(fclName);
        // Forwards the caller's flags so the nested AdminCodes is written under the same parcel
        // flags.
        dest.writeParcelable(adminCodes1, flags);
        dest.writeString(countryName);
        dest.writeString(fcodeName);
        dest.writeString(adminName1);
        dest.writeString(lat);
        dest.writeString(fcode);
    }
}
