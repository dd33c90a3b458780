/*
 * Implements the Mapbox Expected.Transformer callback for navigationRoute. invoke casts the
 * incoming value to the type that the kind-selected transform expects. Whatever that static
 * navigationRoute method returns becomes the transformed result.
 */
package com.daldaren.nearbyplaces.Activities.navigateRoute;

import location.LocationValue;

import com.mapbox.bindgen.Expected;

import routing.RouteOptionsValue;
import routing.RouteProgressValue;

/**
 * Expected.Transformer that forwards to the navigationRoute transform selected by kind.
 */
public final class NavigationRouteTransformer implements Expected.Transformer {
    public final int kind;
    public final navigationRoute route;

    public NavigationRouteTransformer(navigationRoute route, int kind) {
        this.kind = kind;
        this.route = route;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return navigationRoute.transformRouteOptions(route, (RouteOptionsValue) value);
            case 1: return navigationRoute.transformRouteProgress(route, (RouteProgressValue) value);
            // Kinds other than 0 and 1 expect a LocationValue here.
            default: return navigationRoute.transformLocation(route, (LocationValue) value);
        }
    }
}
