/*
 * Callback that the adapter invokes with the GeoName of the tapped row.
 */
package com.daldaren.nearbyplaces.searchplaces;

public interface GeoNameClickListener {
    void onItemClickedInAdapter(GeoName geoName);
}
