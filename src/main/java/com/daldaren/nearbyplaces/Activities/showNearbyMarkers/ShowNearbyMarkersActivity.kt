/*
 * Shows places near the device on a Mapbox map and in a bottom-sheet list. On creation the
 * activity checks location permission and gets the position from the fused location client, using
 * the last known fix or one fresh update. It then centres the camera there and asks the Foursquare
 * places API for results that match the query extra within currentRadius. A successful response
 * replaces all markers and the list, and the response is kept in the companion field model. The
 * radius dialog either repeats the request with a larger radius or filters the kept results for a
 * smaller one, while static companion handlers drive zoom, search, sheet toggling and directions
 * for a given activity instance.
 */
package com.daldaren.nearbyplaces.Activities.showNearbyMarkers

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.scalebar.scalebar
import com.nearmeplaces.aroundme.nearbyexplorer.R

import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper
import com.daldaren.nearbyplaces.Activities.navigateRoute.navigationRoute
import com.daldaren.nearbyplaces.adapters.NearbyPlacesAdapter
import com.daldaren.nearbyplaces.favoritesRoom.FavoritesDatabase

import java.io.IOException
import java.text.SimpleDateFormat

import api.FoursquarePlacesApi
import api.ServerUrls

import app.ui.dashboard.ActivityBinding

import models.PlaceResult
import models.PlacesResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ShowNearbyMarkersActivity : AppCompatActivity() {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val LOCATION_PERM_CODE = 112233
    private val TAG = "curloc"
    private lateinit var dialog: Dialog
    private lateinit var dialogRadius: Dialog
    lateinit var binding: ActivityBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var showBottomSheetPlacesAdapter: NearbyPlacesAdapter? = null
    /**
     * Places of the latest successful response, in the same order as model.results;
     * useOldResponseAndFilterWRTnewRadius relies on that order when it indexes model with its own
     * counter.
     */
    private var listForBottomSheetPlaces: ArrayList<PlaceResult> = ArrayList()
    /**
     * Subset of listForBottomSheetPlaces within a smaller radius chosen in the dialog; it is
     * rebuilt from scratch on each filtering.
     */
    private var newRadiusListForBottomSheetPlaces: ArrayList<PlaceResult> = ArrayList()
    /**
     * Created lazily for the first marker and reused afterwards, so deleteAll on it removes every
     * place marker.
     */
    private var pointAnnotationManager: PointAnnotationManager? = null
    private lateinit var mapboxMap: MapboxMap
    lateinit var db: FavoritesDatabase
    /**
     * Device coordinates; both stay 0.0 until get_location stores a fix, and they are the centre
     * sent to the API as "lat,long".
     */
    var latitude = 0.0
    var longitude = 0.0
    private var origin: Point? = null
    private var destination: Point? = null
    /**
     * Replaced in initviews by the "query" intent extra before any request uses it.
     */
    private var query = "query"
    /**
     * Radius of the last API request, in the unit of the dialog's SeekBar, which labels it in
     * metres; smaller dialog choices filter locally and leave it unchanged.
     */
    private var currentRadius = 0
    /**
     * Kept so onDestroy can remove the one-shot location request if it is still active.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * The first call creates the PointAnnotationManager; every marker goes into it, so one
     * deleteAll on the field clears them all.
     */
    private fun addNearbyMarkersOnMap(lat: Double, long: Double, name: String, dis: Int, myLat: Double, myLong: Double) {
        val mapView = binding.mapView
        if (pointAnnotationManager == null) {
            pointAnnotationManager = mapView.annotations.createPointAnnotationManager(AnnotationConfig())
            pointAnnotationManager!!.addClickListener(PointAnnotationClickListener(0))
        }
        // Point.fromLngLat takes longitude first, so the arguments are swapped relative to this
        // method's lat, long order.
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(long, lat))
            .withIconImage(getBitmapFromDrawable(resources.getDrawable(R.drawable.new_current_location)))
        // The icon bitmap is rebuilt from the drawable for every marker created here.
        pointAnnotationManager!!.create(pointAnnotationOptions)
    }


    /**
     * Mapbox icons need a Bitmap; a BitmapDrawable already wraps one and is returned as is, while
     * any other drawable is rendered onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must match the canvas, or draw would paint nothing or only part of the
        // drawable.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Forward-geocodes free text with the platform Geocoder, asking for up to 5 matches and
     * keeping only the first; returns null when there is no match or when the lookup throws
     * IOException.
     */
    private fun getLocationFromAddress(strAddress: String?): Location? {
        val coder = Geocoder(this)
        val address: List<Address>?

        return try {
            address = coder.getFromLocationName(strAddress!!, 5)
            if (address == null || address.isEmpty()) {
                return null
            }
            val location = address[0]
            // Only latitude and longitude are copied into the returned Location; the other fields
            // of the Address are dropped.
            val loc = Location("")
            loc.setLatitude(location.latitude)
            loc.setLongitude(location.longitude)
            return loc
        } catch (e1: IOException) {
            e1.printStackTrace()
            null
        }
    }

    /**
     * Starts an asynchronous search around latitude,longitude for query within currentRadius; the
     * method returns at once, and all map and list updates happen later in onResponse, which
     * Retrofit delivers on the main thread on Android.
     */
    private fun getNearbyDataFromApiCall() {
        try {
            // The list is emptied before the request, so while it is in flight, and after a failed
            // one, the directions handler and radius filtering see no places.
            listForBottomSheetPlaces = java.util.ArrayList()
            binding.mapView.invalidate()

            val calendar: java.util.Calendar = java.util.Calendar.getInstance()
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd")
            // Today's date as an eight-digit year-month-day string, sent as one of the request
            // parameters.
            val strDate: String = simpleDateFormat.format(calendar.getTime())
            // Retrofit and the API proxy are rebuilt on every call; the base URL passes through
            // ServerUrls.url before use.
            var retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(ServerUrls.url("https://api.foursquare.com/v3/places/"))
                .addConverterFactory(GsonConverterFactory.create(Gson())).build()
            var fpa: FoursquarePlacesApi = retrofit.create(FoursquarePlacesApi::class.java)
            // Client id and secret come from string resources; the centre is sent as
            // "latitude,longitude", e.g. "48.85,2.35".
            fpa.getNearbyPlaces(
                getString(R.string.client_id),
                getString(R.string.client_secret),
                "$latitude,$longitude",
                query,
                strDate,
                "30",
                currentRadius
            ).enqueue(object :
                Callback<PlacesResponse> {
                // A network failure is only logged; markers and sheet keep their previous contents
                // while listForBottomSheetPlaces stays empty.
                override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {
                    Log.e(TAG, "onResponse: Response is : onFailure " + t.message)
                }

                override fun onResponse(call: Call<PlacesResponse>, response: Response<PlacesResponse>) {
                    if (response.isSuccessful) {
                        // The body goes into the companion field, shared by every instance of this
                        // activity, so later radius filtering can reuse it without another
                        // request.
                        model = response.body()
                        markerListSize = model?.results?.size!!
                        // The field manager's markers are deleted first because clearMap works
                        // through newly created managers and the style, so both steps are needed
                        // to remove the old markers.
                        if (pointAnnotationManager != null)
                            pointAnnotationManager!!.deleteAll()
                        clearMap()
                        binding.mapView.invalidate()
                        // Each result yields one marker and one list entry in the same order,
                        // which keeps list index i and model.results index i pointing at the same
                        // place.
                        for (i in 0 until model!!.results.size) {
                            val lati = model!!.results.get(i).geocodes.main.latitude
                            val longi = model!!.results.get(i).geocodes.main.longitude
                            val nameofplace = model!!.results.get(i).name
                            val disOfplace = model!!.results.get(i).distance
                            addNearbyMarkersOnMap(lati, longi, nameofplace, disOfplace, latitude, longitude)
                            // For Bottom Sheet RecyclerView
                            listForBottomSheetPlaces.add(model!!.results.get(i))
                        }
                        // Runs once after the loop, so the sheet shows the full result set in a
                        // single adapter.
                        showDataInBottomSheet()
                    } else {
                        // A reply that is not successful shows a toast and leaves the current
                        // markers in place.
                        Log.d(TAG, "onResponse: Response is : isSuccessful ELSE")
                        Toast.makeText(this@ShowNearbyMarkersActivity, "Error! Please try again!", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
        } catch (e: Exception) {
            // Catches only exceptions raised while building or enqueuing the request; errors
            // inside the callbacks are outside this try.
            e.printStackTrace()
        }
    }

    /**
     * onCreate runs this before setClickListeners; it fills bottomSheetBehavior,
     * fusedLocationProviderClient and mapboxMap, which the listeners and the location flow read,
     * and then starts the permission and location chain.
     */
    private fun initviews() {
        val params = binding.includedBottomSheet.bottomSheet.layoutParams
        // The sheet must sit directly in a CoordinatorLayout with a BottomSheetBehavior, otherwise
        // setup stops with IllegalArgumentException, which require also throws.
        if (params !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val tmpBehavior = params.behavior
        require(tmpBehavior is BottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }
        bottomSheetBehavior = tmpBehavior as BottomSheetBehavior<ConstraintLayout>
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        fusedLocationProviderClient = FusedLocationProviderClient(this)

        // String concatenation turns a missing extra into the text "null" instead of a null value,
        // so query is never null.
        query = "" + intent.getStringExtra("query")
        currentRadius = LocationHelper.radius

        db = FavoritesDatabase(this)

        dialog = Dialog(this)
        dialogRadius = Dialog(this)

        mapboxMap = binding.mapView.getMapboxMap()

        binding.mapView.compass.updateSettings {
            enabled = false
        }
        binding.mapView.scalebar.updateSettings {
            enabled = false
        }

        // Runtime permissions exist from API 23; below that, the install-time grant lets the
        // location be read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocPermissions()
        } else {
            get_location()
        }

        binding.etSearchLatlng.clearFocus()
        // For example, a query "Cafe" gives the title "Cafe Around You".
        binding.includedBottomSheet.categoryName.text = query + " Around You"
    }

    /**
     * Goes straight to get_location when both fine and coarse location are already granted;
     * otherwise it asks for both, and the answer arrives in onRequestPermissionsResult under
     * LOCATION_PERM_CODE.
     */
    private fun checkLocPermissions() {
        if (ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ){
            Log.d(TAG, "checkLocPermissions: Permission has been already Granted...")
            get_location()
        } else {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_PERM_CODE
            )
        }
    }

    /**
     * Centres the given map on the given point at the given zoom; bearing 360 is the same as 0,
     * north up.
     */
    private fun mapAnimation(map: MapboxMap, lat: Double, long: Double, zoom: Int) {
        //Animation
        val cameraPosition = CameraOptions.Builder()
            .center(Point.fromLngLat(long, lat))
            .zoom(zoom.toDouble())
            .bearing(360.0)
            .build()
        // setCamera applies the position immediately, and camera values not set in these options
        // are kept.
        map.setCamera(cameraPosition)
    }

    /**
     * Must run after initviews, because the sheet callback below uses bottomSheetBehavior.
     */
    private fun setClickListeners() {
        binding.backpress.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        binding.ivSearch.setOnClickListener(ShowNearbyMarkersClickListener(this, 6))

        // Each of the four style buttons loads a different Mapbox style, replacing the current
        // one; clearMap later switches back to streets-v11 whatever was picked here.
        binding.tv1.setOnClickListener(View.OnClickListener {
            mapboxMap.loadStyleUri("mapbox://styles/mapbox/dark-v10")
        })

        binding.tv2.setOnClickListener(View.OnClickListener {
            mapboxMap.loadStyleUri("mapbox://styles/mapbox/traffic-day-v2")
        })

        binding.tv3.setOnClickListener(View.OnClickListener {
            mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v11")
        })

        binding.tv4.setOnClickListener(View.OnClickListener {
            mapboxMap.loadStyleUri("mapbox://styles/mapbox/satellite-v9")
        })

        binding.ivSetRadiusAgain.setOnClickListener(ShowNearbyMarkersClickListener(this, 4))

        binding.includedBottomSheet.bottomSheetHandle.setOnClickListener(ShowNearbyMarkersClickListener(this, 3))

        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging snaps the sheet back to expanded
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // setBottomSheetCallback replaces any callback set before, unlike addBottomSheetCallback;
        // the annotation silences its deprecation warning.
        @Suppress("DEPRECATION")
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
    }

    /**
     * Posts to the main looper with a 50 ms delay, then installs a vertical layout manager and a
     * new adapter over listForBottomSheetPlaces, replacing any adapter shown before.
     */
    private fun showDataInBottomSheet() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.includedBottomSheet.recviewShowBottomSheetPlaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            showBottomSheetPlacesAdapter = NearbyPlacesAdapter(
                this,
                listForBottomSheetPlaces,
                query,
                this
            )
            binding.includedBottomSheet.recviewShowBottomSheetPlaces.adapter = showBottomSheetPlacesAdapter
        }, 50)
    }

    /**
     * Same as showDataInBottomSheet but over the radius-filtered list; either call replaces the
     * adapter the other set.
     */
    private fun showNewRadiusDataInBottomSheet() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.includedBottomSheet.recviewShowBottomSheetPlaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            showBottomSheetPlacesAdapter = NearbyPlacesAdapter(
                this,
                newRadiusListForBottomSheetPlaces,
                query,
                this
            )
            binding.includedBottomSheet.recviewShowBottomSheetPlaces.adapter = showBottomSheetPlacesAdapter
        }, 50)
    }

    /**
     *
     *********  Function to use already received response instead of launching another API call  ********
     *
     */
    private fun useOldResponseAndFilterWRTnewRadius(newRadius: Int) {
        // The counter i advances for every element, kept or not, so model.results[i] is the same
        // place as the current list element; e.g. distances 300, 1200 and 800 with newRadius 1000
        // keep indexes 0 and 2.
        pointAnnotationManager?.deleteAll()
        binding.mapView.invalidate()
        newRadiusListForBottomSheetPlaces = java.util.ArrayList()
        var i = 0
        listForBottomSheetPlaces.forEach {
            val dist = it.distance
            // The comparison is inclusive, so a place exactly at newRadius is kept.
            if (dist <= newRadius) {
                newRadiusListForBottomSheetPlaces.add(it)

                val lati = model!!.results.get(i).geocodes.main.latitude
                val longi = model!!.results.get(i).geocodes.main.longitude
                val nameofplace = model!!.results.get(i).name
                val disOfplace = model!!.results.get(i).distance
                addNearbyMarkersOnMap(lati, longi, nameofplace, disOfplace, latitude, longitude)
            } else {
                Log.d(TAG, "useOldResponseAndFilterWRTnewRadius: in loop  SKIP")
            }
            i++
        }
        showNewRadiusDataInBottomSheet()
    }

    /**
     * Removes annotations, every style layer and source, then reloads the streets-v11 style. The
     * managers created here are new ones, separate from pointAnnotationManager, which is why
     * callers also call deleteAll on that field.
     */
    fun clearMap() {
        val mapView = binding.mapView
        val annotationApi = mapView.annotations
        val markerAnnotationManager = annotationApi.createPointAnnotationManager(AnnotationConfig())
        markerAnnotationManager.deleteAll()
        val polylineAnnotationManager = annotationApi.createPolylineAnnotationManager(AnnotationConfig())
        polylineAnnotationManager.deleteAll()
        val polygonAnnotationManager = annotationApi.createPolygonAnnotationManager(AnnotationConfig())
        polygonAnnotationManager.deleteAll()

        // getStyle runs its block once a style is loaded; loadStyleUri below then swaps in a fresh
        // style anyway.
        binding.mapView.getMapboxMap().getStyle { style ->
            style.styleLayers.map { it.id }.forEach { style.removeStyleLayer(it) }
            style.styleSources.map { it.id }.forEach { style.removeStyleSource(it) }
        }

        binding.mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11")

        mapView.invalidate()
    }

    /**
     * Reads the last known position; a non-null fix away from 0.0 centres the map and starts the
     * search at once, while a null fix falls back to a single high-accuracy update. The lint
     * suppression relies on callers having checked the permission first, as checkLocPermissions
     * and onRequestPermissionsResult do.
     */
    @SuppressLint("MissingPermission")
    fun get_location() {
        fusedLocationProviderClient.lastLocation
            .addOnCompleteListener { task ->
                val location = task.result
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                    // A fix with either coordinate exactly 0.0 is ignored and nothing further
                    // runs, since the fields' 0.0 default also means no position yet.
                    if (latitude != 0.0 && longitude != 0.0) {
                        onMapReady()
                        // origin is stored only on this path, after the search has already
                        // started.
                        origin = Point.fromLngLat(longitude, latitude)
                    }
                } else {
                    // Without a last known location, updates are requested; the first one stores
                    // the coordinates, ends the updates and loads the map.
                    val locationRequest = LocationRequest()
                    locationRequest.setInterval(1000)
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    locationRequest.setFastestInterval(1000)
                    // Only one update is delivered; removeLocationUpdates in the callback also
                    // stops the request explicitly.
                    locationRequest.numUpdates = 1
                    locationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            val newLocation = locationResult.lastLocation!!
                            latitude = newLocation.latitude
                            longitude = newLocation.longitude
                            fusedLocationProviderClient.removeLocationUpdates(this)
                            onMapReady()
                        }
                    }
                    // Task listeners run on the main thread, so Looper.myLooper here is the main
                    // looper and the callback runs there.
                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback!!,
                        Looper.myLooper()!!
                    )
                }
            }.addOnFailureListener { e -> }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Fetching continues only when both requested permissions were granted; a denial leaves
        // the map uncentred and no search is made.
        if (requestCode == LOCATION_PERM_CODE && (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            get_location()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: binding must be set before initviews reads views, and initviews must
        // finish before setClickListeners uses bottomSheetBehavior.
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initviews()
        setClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards the lifecycle to the MapView and stops any pending one-shot location request.
        binding.mapView.onDestroy()
        locationCallback?.let { fusedLocationProviderClient.removeLocationUpdates(it) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Called from get_location once coordinates are known; it moves the camera to them at zoom 15
     * and then starts the API search.
     */
    fun onMapReady() {
        mapAnimation(binding.mapView.getMapboxMap(), latitude, longitude, 15)
        getNearbyDataFromApiCall()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    companion object {
        /**
         * model lives in the companion, so it outlives the activity and is shared by all its
         * instances; markerListSize holds the result count of the last successful response.
         */
        var model: PlacesResponse? = null
        var markerListSize = 0

        /**
         * Changes only the zoom, relative to the current camera zoom, e.g. 14.0 becomes 15.0 for
         * zoom in, while the centre stays put.
         */
        private fun zoomBy(activity: ShowNearbyMarkersActivity, step: Double) =
            activity.mapboxMap.setCamera(CameraOptions.Builder().zoom(activity.mapboxMap.cameraState.zoom + step).build())

        @JvmStatic fun onZoomInClick(activity: ShowNearbyMarkersActivity, view: View?) = zoomBy(activity, 1.0)
        @JvmStatic fun onZoomOutClick(activity: ShowNearbyMarkersActivity, view: View?) = zoomBy(activity, -1.0)
        @JvmStatic fun onMyLocationClick(activity: ShowNearbyMarkersActivity, view: View?) =
            activity.mapAnimation(activity.mapboxMap, activity.latitude, activity.longitude, 15)
        /**
         * Toggles between expanded and collapsed and turns the handle about its centre, to 180
         * degrees when collapsed and 360, the same as 0, when expanded.
         */
        @JvmStatic fun onListClick(activity: ShowNearbyMarkersActivity, view: View?) = with(activity) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                binding.includedBottomSheet.bottomSheetHandle.pivotX =
                    (binding.includedBottomSheet.bottomSheetHandle.width / 2).toFloat()

                binding.includedBottomSheet.bottomSheetHandle.pivotY =
                    (binding.includedBottomSheet.bottomSheetHandle.height / 2).toFloat()
                binding.includedBottomSheet.bottomSheetHandle.rotation = 180F
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                binding.includedBottomSheet.bottomSheetHandle.pivotX =
                    (binding.includedBottomSheet.bottomSheetHandle.width / 2).toFloat()

                binding.includedBottomSheet.bottomSheetHandle.pivotY =
                    (binding.includedBottomSheet.bottomSheetHandle.height / 2).toFloat()
                binding.includedBottomSheet.bottomSheetHandle.rotation = 360F
            }
        }
        @JvmStatic fun onFilterClick(activity: ShowNearbyMarkersActivity, view: View?) = activity.showDialogToSetRadiusAgain()
        @JvmStatic fun onRefreshClick(activity: ShowNearbyMarkersActivity, view: View?) = loadNearbyPlaces(activity)
        /**
         * Moves the camera to the geocoded text without touching latitude and longitude, so
         * markers and later searches stay around the device position.
         */
        @JvmStatic fun onSearchClick(activity: ShowNearbyMarkersActivity, view: View?) = with(activity) {
            Log.d(TAG, "setClickListeners: binding.ivSearch ")
            val strText = binding.etSearchLatlng.text.toString()
            // Any text other than a single space is geocoded; hiding the keyboard first needs the
            // focused view's window token.
            if (!strText.equals(" ")) {
                val view = currentFocus
                if (view != null) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                val location = getLocationFromAddress(strText)
                if (location != null) {
                    // Animation
                    mapAnimation(mapboxMap, location.latitude, location.longitude, 15)
                }
            }
        }
        @JvmStatic fun onSettingsClick(activity: ShowNearbyMarkersActivity, view: View?) = activity.showDialogToSetRadiusAgain()
        @JvmStatic fun onDirectionsClick(activity: ShowNearbyMarkersActivity, view: View?) {
            // Routes to the first listed place only, and does nothing while the list is empty; the
            // start point comes from LocationHelper, not from this activity's latitude and
            // longitude.
            val place = activity.listForBottomSheetPlaces.firstOrNull() ?: return
            activity.startActivity(Intent(activity, navigationRoute::class.java)
                .putExtra("CurrentLatitude", LocationHelper.latitude).putExtra("CurrentLongitude", LocationHelper.longitude)
                .putExtra("DestinationLatitude", place.geocodes.main.latitude).putExtra("DestinationLongitude", place.geocodes.main.longitude))
        }
        /**
         * Redraws from the kept response with currentRadius, the radius of the last request, so
         * places filtered out by a smaller dialog choice come back.
         */
        @JvmStatic fun refreshMarkers(activity: ShowNearbyMarkersActivity) {
            activity.clearMap()
            activity.useOldResponseAndFilterWRTnewRadius(activity.currentRadius)
        }
        @JvmStatic fun loadNearbyPlaces(activity: ShowNearbyMarkersActivity) = activity.getNearbyDataFromApiCall()
        // Nothing to do once the map style has loaded.
        @JvmStatic fun setupMapStyle(style: Style) {}
        /**
         * Returning true reports the click as handled.
         */
        @JvmStatic fun onMarkerClick(annotation: PointAnnotation) = true
    }

    /** DIALOG TO SET RADIUS
     *
     * *************************************************************
     *
     */

    fun showDialogToSetRadiusAgain() {
        // Builds the radius dialog each time it opens; the SeekBar starts at currentRadius and its
        // progress becomes the new radius.
        val pref: SharedPreferences = getSharedPreferences("NEARBY_PREFS", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()

        dialogRadius.setCancelable(true)
        if (dialogRadius.window != null) {
            dialogRadius.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialogRadius.setContentView(R.layout.dialog_to_set_radius_again)
        var tvSelectedRadiusUnit : TextView = dialogRadius.findViewById(R.id.tv_selected_radius_unit)!!
        var tv_currentRadius: TextView = dialogRadius.findViewById(R.id.tv_currentRadius)!!
        var seekBar_radius: SeekBar = dialogRadius.findViewById(R.id.seekBar_radius)!!
        var tv_min_radius: TextView = dialogRadius.findViewById(R.id.tv_min_radius)!!
        var tv_max_radius: TextView = dialogRadius.findViewById(R.id.tv_max_radius)!!
        val cvOkay: CardView = dialogRadius.findViewById(R.id.cv_okay)!!
        val cvCancel: CardView = dialogRadius.findViewById(R.id.cv_cancel)!!

        // Holds the slider value until OK is pressed; cancelling or dismissing leaves
        // currentRadius unchanged.
        var selectedRadius: Int = currentRadius

        var kilometersSelected = LocationHelper.isKilometersSelected
        if(kilometersSelected) {
            tvSelectedRadiusUnit.text = getResources().getString(R.string.nearby_radius_km)
            tv_min_radius.text = getResources().getString(R.string._1km)
            tv_max_radius.text = getResources().getString(R.string._50km)
            // The label uses integer division, e.g. 1000 shows "1km" and 2500 shows "2kms" because
            // the division truncates.
            if(selectedRadius == 1000)
                tv_currentRadius.text = "${selectedRadius/1000}km"
            else
                tv_currentRadius.text = "${selectedRadius/1000}kms"
            seekBar_radius.setProgress(selectedRadius)
        }
        else {
            tvSelectedRadiusUnit.text = getResources().getString(R.string.nearby_radius_m)
            tv_min_radius.text = getResources().getString(R.string._1000m)
            tv_max_radius.text = getResources().getString(R.string._50000m)
            tv_currentRadius.text = "${selectedRadius}m"
            seekBar_radius.setProgress(selectedRadius)
        }

        cvCancel.setOnClickListener(View.OnClickListener {
            dialogRadius.dismiss()
        })

        // With currentRadius 5000, choosing 8000 sets currentRadius to 8000 and requests again,
        // while choosing 3000 only filters the places already loaded.
        cvOkay.setOnClickListener(View.OnClickListener {
            dialogRadius.dismiss()
            // a larger radius needs a new api call, a smaller or the same one filters the places already received
            if(selectedRadius > currentRadius) {
                currentRadius = selectedRadius
                getNearbyDataFromApiCall()
            }
            else {
                // A smaller or equal radius is applied without touching currentRadius, so currentRadius
                // keeps the radius of the last API call.
                clearMap()
                useOldResponseAndFilterWRTnewRadius(selectedRadius)
            }
        })

        // Implement a SeekBar listener to get updated radius (seekBar_radius) as and when user changes slider selection
        seekBar_radius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // updated continuously as the SeekBar slider is moved
                selectedRadius = seekBar.getProgress()
                if(kilometersSelected) {
                    if(progress == 1000)
                        tv_currentRadius.text = "${progress/1000}km"
                    else
                        tv_currentRadius.text = "${progress/1000}kms"
                }
                else
                    tv_currentRadius.text = "${progress}m"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // called when the user first touches the SeekBar
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // called after the user finishes moving the SeekBar slider
            }
        })
        dialogRadius.show()
    }

}
