/*
 * Adapts a ProgressListener to navigationRoute by passing each progress update, together with the
 * stored route instance, to the static navigationRoute.handleRouteProgress.
 */
package com.daldaren.nearbyplaces.Activities.navigateRoute;

import progress.ProgressListener;
import progress.ProgressUpdate;

/**
 * Forwards progress updates to navigationRoute.
 */
public final class NavigationRouteCallback implements ProgressListener {
    public final navigationRoute route;

    public NavigationRouteCallback(navigationRoute route) {
        this.route = route;
    }

    @Override
    public final void onProgressUpdate(ProgressUpdate routeProgress) {
        navigationRoute.handleRouteProgress(route, routeProgress);
    }
}
