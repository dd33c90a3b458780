// Stand-in for Google Play services' location feature list: b current location, c last location
// by request, d mock mode with result; f all of them.
package com.google.android.gms.location;

import com.google.android.gms.common.d_2;

public final class c1_2 {
    public static final d_2 b = new d_2("get_current_location", 1L);
    public static final d_2 c = new d_2("get_last_location_with_request", 1L);
    public static final d_2 d = new d_2("set_mock_mode_with_callback", 1L);
    public static final d_2[] f = {b, c, d};
}
