/*
 * Declares the Retrofit endpoints for the places search. Each method builds a Call that the caller
 * must execute or enqueue, and every parameter becomes a query-string pair. The two methods differ
 * only in their relative path and in whether a query term is sent.
 */
package api;

import models.PlacesResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Places search. getNearbyPlaces is called on the base ".../v3/places/", getNearbyPlacesRandom on
 * ".../v3/": both reach ".../v3/places/search".
 */
public interface FoursquarePlacesApi {
    /**
     * Retrofit leaves a null query, v or limit out of the URL. Radius is an int, so it is always
     * sent, and 0 goes out as radius=0.
     */
    @GET("search")
    Call<PlacesResponse> getNearbyPlaces(@Query("client_id") String clientId,
                                         @Query("client_secret") String clientSecret,
                                         @Query("ll") String ll,
                                         @Query("query") String query,
                                         @Query("v") String v,
                                         @Query("limit") String limit,
                                         @Query("radius") int radius);

    /**
     * No query parameter is sent at all, so the search uses ll, radius, limit and v alone.
     */
    @GET("places/search")
    Call<PlacesResponse> getNearbyPlacesRandom(@Query("client_id") String clientId,
                                               @Query("client_secret") String clientSecret,
                                               @Query("ll") String ll,
                                               @Query("v") String v,
                                               @Query("limit") String limit,
                                               @Query("radius") int radius);
}
