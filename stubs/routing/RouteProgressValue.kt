// Stand-in for the navigation native library's route progress: metres and seconds left.
package routing

class RouteProgressValue(val distanceRemaining: Double, val durationRemaining: Double)
