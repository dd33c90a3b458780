/*
 * Acts as the click listener for several navigationRoute controls. The clickId given at
 * construction picks which static navigationRoute handler each click reaches, and the route
 * instance and clicked view are passed straight through.
 */
package com.daldaren.nearbyplaces.Activities.navigateRoute;

import android.view.View;

/**
 * Click listener that forwards to the navigationRoute handler selected by clickId.
 */
public final class NavigationRouteClickListener implements View.OnClickListener {
    public final int clickId;
    public final navigationRoute route;

    public NavigationRouteClickListener(navigationRoute route, int clickId) {
        this.clickId = clickId;
        this.route = route;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0: navigationRoute.onBackClick(route, view); break;
            case 1: navigationRoute.onStartClick(route, view); break;
            case 2: navigationRoute.onRecenterClick(route, view); break;
            // Every clickId other than 0, 1 or 2 reaches the stop handler.
            default: navigationRoute.onStopClick(route, view); break;
        }
    }
}
