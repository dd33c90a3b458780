/*
 * Gets the device position from the fused location provider, stores it in the shared companion
 * fields and then runs a Runnable supplied by the caller. get_location asks for the last known
 * location. handleLastLocation stores that fix if there is one. If there is none, it starts a
 * single high-accuracy update, and a LocationUpdateCallback stores the new fix and unregisters
 * itself. In both paths the Runnable runs only when both coordinates are nonzero. The companion
 * also keeps other mutable settings and result lists as process-wide state.
 */
package com.daldaren.nearbyplaces.Activities.Dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import models.PlaceResult

class LocationHelper {



    companion object {

        var driving0cycling1walking2 = 0
        var isKilometersSelected = false
        /**
         * The 0.0 start values also mean "no fix": the Runnable is skipped when either coordinate
         * is exactly 0.0.
         */
        var latitude = 0.0
        var longitude  = 0.0
        var onlyRequestOneTimeForInterstitial = false
        var radius = 20000
        var listForLocationFragment = mutableListOf<PlaceResult>()
        var firstItemForLocationFragment = mutableListOf<PlaceResult>()

        /**
         * The lint check is silenced here, so the caller must already hold location permission
         * before calling this.
         */
        @SuppressLint("MissingPermission")
        fun get_location(context: Context, locCallback: Runnable) {
            // A new client is built on every call, and that client is passed on so that a later
            // update callback can unregister from it.
            val fusedLocationProviderClient = FusedLocationProviderClient(context)
            // The completion listener fires on failure too, and then task.result throws inside
            // handleLastLocation, where the catch block logs it.
            fusedLocationProviderClient.lastLocation
                .addOnCompleteListener { task ->
                    handleLastLocation(
                        locCallback,
                        fusedLocationProviderClient,
                        task
                    )
                }
                .addOnFailureListener { exception ->
                    ignoreLastLocationFailure(
                        exception
                    )
                }
        }

        private fun handleLastLocation(
            locCallback: Runnable,
            fusedLocationProviderClient: FusedLocationProviderClient,
            task: Task<*>
        ) {
            try {
                // The cast is needed because the task is typed Task<*>; the result is null when
                // the device has no cached location.
                val tempLocation = task.result as Location?
                if (tempLocation != null) {
                    latitude = tempLocation.latitude
                    longitude = tempLocation.longitude

                    Log.d("ryreygdfgdf", "onResume Activity 222 latitude : $latitude")
                    Log.d("ryreygdfgdf", "onResume Activity 222 longitude : $longitude")

                    // Example: latitude 0.0 and longitude 12.5 are stored, but the Runnable does
                    // not run.
                    if (latitude != 0.0 && longitude != 0.0) {
                        locCallback.run()
                        Log.d("ryreygdfgdf", "get_location latitude : $latitude")
                        Log.d("ryreygdfgdf", "get_location longitude : $longitude")
                    }
                } else {
                    // No last known location: ask for fresh updates; the callback removes itself after the first one.
                    val locationRequest = LocationRequest().apply {
                        setInterval(1000)
                        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        setFastestInterval(1000)
                        numUpdates = 1
                    }
                    val locationCallback = LocationUpdateCallback(locCallback, fusedLocationProviderClient)

                    // Task listeners with no executor run on the main thread, which has a Looper,
                    // so myLooper() is non-null there.
                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.myLooper()!!
                    )
                }
            } catch (e: Exception) {
                Log.e("gdhdhdhd", "onComplete: " + e.message)
            }
        }

        private fun ignoreLastLocationFailure(exception: Exception) {

        }

        /**
         * Keeps the client so that it can remove itself after the first result.
         */
        class LocationUpdateCallback(
            private val locCallback: Runnable,
            private val fusedLocationProviderClient: FusedLocationProviderClient
        ) : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val newLocation = locationResult.lastLocation
                latitude = newLocation!!.latitude
                longitude = newLocation.longitude

                Log.d("ryreygdfgdf","get_location check location latitude 11111111111 : $latitude")
                Log.d("ryreygdfgdf","get_location check location longitude 11111111111 : $longitude")
                if (latitude != 0.0 && longitude != 0.0) {
                    locCallback.run()
                    Log.d("ryreygdfgdf","get_location latitude 4545 : $latitude")
                    Log.d("ryreygdfgdf","get_location longitude 4545 : $longitude")
                }
                // Removal happens even when the fix had a zero coordinate, so no retry follows and
                // the Runnable never runs for that call.
                fusedLocationProviderClient.removeLocationUpdates(this)

            }
        }
    }
}
