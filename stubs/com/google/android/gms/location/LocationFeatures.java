// Stand-in for Google Play services' location feature list: current location, last location
// by request, mock mode with result, and all of them.
package com.google.android.gms.location;

import com.google.android.gms.common.Feature;

public final class LocationFeatures {
    public static final Feature GET_CURRENT_LOCATION = new Feature("get_current_location", 1L);
    public static final Feature GET_LAST_LOCATION_WITH_REQUEST = new Feature("get_last_location_with_request", 1L);
    public static final Feature SET_MOCK_MODE_WITH_CALLBACK = new Feature("set_mock_mode_with_callback", 1L);
    public static final Feature[] ALL = {GET_CURRENT_LOCATION, GET_LAST_LOCATION_WITH_REQUEST, SET_MOCK_MODE_WITH_CALLBACK};
}
