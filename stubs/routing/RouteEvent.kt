// Stand-in for the navigation native library's route events.
package routing

enum class RouteEvent { ARRIVAL }
