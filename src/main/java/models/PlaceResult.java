/*
 * Gson model of one place in a places search reply, with nested classes for coordinates and
 * address. Gson fills fields by name, so name and distance match their JSON keys as written, while
 * formattedAddress needs its SerializedName.
 */
package models;

import com.google.gson.annotations.SerializedName;

/**
 * One place of a places search reply: its name, distance in metres from the searched point, main
 * coordinates and address.
 */
public class PlaceResult {
    private String name;
    /**
     * Boxed, so it is null when the reply has no distance.
     */
    private Integer distance;
    /**
     * getGeocodes and getMain can each be null when the reply lacks them, so readers must check
     * both before reading coordinates.
     */
    private Geocodes geocodes;
    private Location location;

    public String getName() {
        return name;
    }

    public Integer getDistance() {
        return distance;
    }

    public Geocodes getGeocodes() {
        return geocodes;
    }

    public Location getLocation() {
        return location;
    }

    public static class Geocodes {
        private Main main;

        public Main getMain() {
            return main;
        }
    }

    public static class Main {
        /**
         * Primitives, so absent coordinates read as 0.0, not null.
         */
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class Location {
        @SerializedName("formatted_address")
        private String formattedAddress;

        public String getFormattedAddress() {
            return formattedAddress;
        }
    }
}
