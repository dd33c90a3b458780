/*
 * Retrofit endpoint for the place search: a GET to searchJSON, relative to the client's base URL,
 * with q, maxRows and username sent as query parameters.
 */
package com.daldaren.nearbyplaces.searchplaces;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeoNamesService {
    @GET("searchJSON")
    Call<GeoNamesResponse> getGeoResults(@Query("q") String query,
                                           @Query("maxRows") String maxRows,
                                           @Query("username") String username);
}
