/*
 * Plain holder whose results list has no setter and stays null until something else fills it.
 */
package models;

import java.util.List;

/**
 * Reply of the places search: the places found, nearest first.
 */
public class PlacesResponse {
    private List<PlaceResult> results;

    public List<PlaceResult> getResults() {
        return results;
    }
}
