/*
 * Feeds values from a ValueConsumer callback into navigationRoute. The kind fixed at construction
 * picks the static handler and decides what type the untyped value is cast to.
 */
package com.daldaren.nearbyplaces.Activities.navigateRoute;

import callbacks.ValueConsumer;

import com.mapbox.bindgen.Expected;

import routing.RouteEvent;

/**
 * Consumer that forwards values to the navigationRoute handler selected by kind.
 */
public final class NavigationRouteConsumer implements ValueConsumer {
    public final int kind;
    public final navigationRoute route;

    public NavigationRouteConsumer(navigationRoute route, int kind) {
        this.kind = kind;
        this.route = route;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: navigationRoute.handleDirectionsResult(route, (Expected) value); break;
            case 1: navigationRoute.handleRouteEvent(route, (RouteEvent) value); break;
            // Any kind other than 0 or 1 casts the value to Expected and treats it as a failure. A
            // value of the wrong type throws ClassCastException at the cast.
            default: navigationRoute.handleRouteFailure(route, (Expected) value); break;
        }
    }
}
