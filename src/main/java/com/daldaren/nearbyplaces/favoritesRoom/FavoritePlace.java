/*
 * A plain bean for a favourite place, with a no-argument constructor and getters and setters for
 * each field, so it can be filled either way. Latitude and longitude are boxed and can be null.
 * Distance is a primitive and is 0 when never set.
 */
package com.daldaren.nearbyplaces.favoritesRoom;

/**
 * A place kept in the favourites table: name, coordinates and distance in metres when it was added.
 */
public class FavoritePlace {
    private String name;
    private Double latitude;
    private Double longitude;
    private int distance;

    public FavoritePlace() {
    }

    public FavoritePlace(String name, Double latitude, Double longitude, int distance) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
