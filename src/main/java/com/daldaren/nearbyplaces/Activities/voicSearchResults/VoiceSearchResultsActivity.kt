/*
 * Shows nearby places matching a query passed in the launching intent. onCreate binds the views
 * and reads the query, wires the back arrow, then starts an asynchronous Foursquare places request
 * built from LocationHelper's coordinates and radius. On a successful reply the callback stores
 * the body and its result count in companion fields, copies the results into a list and hands that
 * list to a RecyclerView adapter, or shows the empty-state layout when the count is zero. Error
 * replies, network failures and exceptions while building the call each end in a short toast.
 */
package com.daldaren.nearbyplaces.Activities.voicSearchResults

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.FoursquarePlacesApi
import api.ServerUrls
import com.google.gson.Gson
import com.nearmeplaces.aroundme.nearbyexplorer.R
import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper
import com.daldaren.nearbyplaces.adapters.SearchedPlacesAdapter2
import models.PlaceResult
import models.PlacesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VoiceSearchResultsActivity : AppCompatActivity() {

    private lateinit var iv_back: ImageView
    private lateinit var no_loc_found_cl_voice:ConstraintLayout
    private lateinit var txt_searched_count:TextView
    private lateinit var txt_searched_query:TextView
    private var recview_show_searched_places:RecyclerView? = null
    private lateinit var tv1: TextView

    private val TAG ="searched"
    private lateinit var activity: Activity
    private lateinit var showSearchedPlacesAdapter: SearchedPlacesAdapter2
    /**
     * Results are appended here in reply order and never cleared in this class; the adapter
     * receives this same list.
     */
    private var listOfNearbyPlaces: ArrayList<PlaceResult> = ArrayList()
    /**
     * Placeholder until initviews reads the intent extra; the value is sent as the search term and
     * also passed to the adapter.
     */
    private var query = "query"
    /**
     * Shared by every instance of this activity: the callback writes both, and
     * showSearchedDataInRecView reads markerListSize to choose between the empty layout and the
     * list.
     */
    companion object{
        var markerListSize: Int = 0
        var model: PlacesResponse? = null
    }
    private fun getNearbyDataFromApiCall() {
        try {
            // Built anew on each call; the base URL goes through ServerUrls.url first, and Gson
            // parses the reply into PlacesResponse.
            val retrofit = Retrofit.Builder()
                .baseUrl(ServerUrls.url("https://api.foursquare.com/v3/places/"))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(FoursquarePlacesApi::class.java)

            val clientId = getString(R.string.client_id)
            val clientSecret = getString(R.string.client_secret)
            val attrsVer = "20220101"
            val attrsLimit = "30"
            val latLng: String = "${LocationHelper.latitude},${LocationHelper.longitude}"
            // Coordinates are joined as "lat,lng", e.g. 51.5 and -0.12 give "51.5,-0.12"; the
            // limit asks for 30 results.
            val call = retrofit.getNearbyPlaces(clientId, clientSecret, latLng, query, attrsVer, attrsLimit, LocationHelper.radius)

            // Retrofit on Android delivers these callbacks on the main thread, so the views can be
            // updated directly inside them.
            call.enqueue(object : Callback<PlacesResponse> {

                override fun onResponse(
                    call: Call<PlacesResponse>,
                    response: Response<PlacesResponse>
                ) {
                    if (response.isSuccessful) {
                        model = response.body()
                        markerListSize = model?.results?.size!!

                        // The count is shown wrapped in literal quote characters.
                        txt_searched_count.setText("\" ${markerListSize} search results\"")
                        for (index in model!!.results.indices) {
                            val lat = model!!.results[index].geocodes.main.latitude
                            val lng = model!!.results[index].geocodes.main.longitude
                            val placeName = model!!.results[index].name
                            var distance = model!!.results[index].distance

                            listOfNearbyPlaces.add(model!!.results[index])

                        }

                        // Runs only after the loop so the adapter is built over the full list.
                        showSearchedDataInRecView()
                    } else {
                        Log.d(TAG, "onResponse: Response is : isSuccessful ELSE")
                        Toast.makeText(
                            this@VoiceSearchResultsActivity,
                            "Error! Please try again!",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }

                // Logs the failure and shows the same toast as an error reply.
                override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {
                    Log.e(TAG, "onResponse: Response is : onFailure ${t.message}")
                    Toast.makeText(
                        this@VoiceSearchResultsActivity,
                        "Error! Please try again!",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            })
        } catch (ex: Exception) {
            // Only catches errors raised while building or enqueuing the call; network errors
            // arrive in onFailure instead.
            Log.e(TAG, "onResponse: Exception Occured : ${ex.message}")
            Toast.makeText(this, "Unable to get Nearby places", Toast.LENGTH_SHORT).show()
            ex.printStackTrace()
        }
    }
    private fun initviews(){
        // Kept so the same activity can be passed to the adapter alongside the context.
        activity = this
        iv_back = findViewById(R.id.iv_back)
        no_loc_found_cl_voice=findViewById(R.id.no_loc_found_cl_voice)
        txt_searched_query=findViewById(R.id.txt_searched_query)
        txt_searched_count=findViewById(R.id.txt_searched_count)

        recview_show_searched_places=findViewById(R.id.recview_show_searched_places)

        query= intent.getStringExtra("query").toString()
        // The query is echoed in literal quotes above the results.
        txt_searched_query.text="\" ${query } \""

    }

    private fun setClickListeners() {
        iv_back.setOnClickListener(){
            onBackPressed()
        }

    }

    private fun showSearchedDataInRecView() {
        // Zero results hide the list and show no_loc_found_cl_voice; the RecyclerView is nullable,
        // so each access goes through safe calls.
        if (markerListSize == 0) {
            no_loc_found_cl_voice.visibility = View.VISIBLE
            recview_show_searched_places?.visibility = View.GONE
        } else {

                recview_show_searched_places?.layoutManager =
                    LinearLayoutManager(this@VoiceSearchResultsActivity)

            // A new adapter is built on each successful reply with the list, the query and this
            // activity.
            showSearchedPlacesAdapter =
                SearchedPlacesAdapter2(
                    this@VoiceSearchResultsActivity,
                    listOfNearbyPlaces,
                    query,
                    activity
                )
            recview_show_searched_places?.adapter = showSearchedPlacesAdapter
        }
    }

    /**
     * Only forwards to the default behaviour, which finishes this activity; the back arrow reaches
     * it through setClickListeners.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_search_results)
        initviews()
        setClickListeners()
        // Runs last because the request uses the query read in initviews, and its callback writes
        // to views bound there.
        getNearbyDataFromApiCall()

    }
}
