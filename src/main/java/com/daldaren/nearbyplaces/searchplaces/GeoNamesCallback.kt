/*
 * Handles the GeoNames search reply for SearchPlacesActivity by writing straight into its public
 * fields and binding. A successful reply with a body replaces the activity's result list, retitles
 * the header and installs a GeoNamesAdapter whose click handler returns the picked GeoName as a
 * RESULT_OK extra and finishes the activity. An error reply or a network failure sets
 * isGeoNameFailedArea instead.
 */
package com.daldaren.nearbyplaces.searchplaces

import android.app.Activity
import android.content.Intent
import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeoNamesCallback(private val activity: SearchPlacesActivity) :
    Callback<GeoNamesResponse> {
    override fun onFailure(call: Call<GeoNamesResponse>, t: Throwable) {
        activity.isGeoNameFailedArea = true
    }

    override fun onResponse(call: Call<GeoNamesResponse>, response: Response<GeoNamesResponse>) {
        if (response.isSuccessful) {
            // Cleared before the body is checked, so a successful reply with a null body leaves
            // the list empty.
            activity.listResultsArea.clear()
            val responsedata = response.body()
            if (responsedata != null)
                try {
                    activity.binding.textView4.text="Search Result"
                    activity.listResultsArea =
                        responsedata.geonames as ArrayList<GeoName>
                    val adapter = GeoNamesAdapter(
                        activity.listResultsArea,
                        activity
                    ) {
                        // Return the picked place to the calling activity
                        val returnIntent = Intent()
                        returnIntent.putExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS", it)
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                    activity.binding.recyclerView.adapter = adapter
                } catch (e: Exception) {
                    Log.e("sfsdfsdfsd", "onResponse: ${e.message}")
                }
        } else {
            activity.isGeoNameFailedArea = true
        }
    }

}
