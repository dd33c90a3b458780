package com.daldaren.nearbyplaces.searchplaces;

import ce.t_2;

/**
 * Calls the relative path "searchJSON" with three query parameters. All three, maxRows included,
 * are passed as strings.
 */
public interface GeoNamesService {
    @ce.f_2("searchJSON")
    ae.b_2<GeoNamesResponse> getGeoResults(@t_2("q") String query,
                                           @t_2("maxRows") String maxRows,
                                           @t_2("username") String username);
}
