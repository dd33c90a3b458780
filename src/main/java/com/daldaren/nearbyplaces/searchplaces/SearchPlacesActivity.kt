/*
 * Lets the user type a place name and lists GeoNames matches as the text changes. onCreate
 * inflates the binding, and initViews focuses the field, shows the keyboard and registers this
 * class as both text watcher and editor-action listener. Each text change enqueues a search
 * through GeoNamesClient, and GeoNamesCallback fills listResultsArea and the RecyclerView, then
 * ends the activity with the chosen place. The keyboard's action key is consumed without starting
 * a search.
 */
package com.daldaren.nearbyplaces.searchplaces

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dashboard.SearchPlacesBinding
import retrofit2.Call

class SearchPlacesActivity : AppCompatActivity(), TextWatcher, TextView.OnEditorActionListener {
    lateinit var binding: SearchPlacesBinding
    /**
     * Passed to getGeoResults as a string, e.g. "100".
     */
    private var maxRowsArea = 100
    var listResultsArea: ArrayList<GeoName> = ArrayList()
    /**
     * Set true by GeoNamesCallback on error replies and failures.
     */
    var isGeoNameFailedArea = true
    /**
     * Holds the latest request so the next search can cancel it.
     */
    private var geoNamesCall: Call<GeoNamesResponse>? = null

    private fun getDataFromGeoNames(searchInput: String) {
        val apiService = GeoNamesClient.getInstance(this).create(GeoNamesService::class.java)
        val call: Call<GeoNamesResponse> =
            apiService.getGeoResults(searchInput, maxRowsArea.toString(), "GEONAMES_USERNAME")
        // Cancelling the older call stops a slower reply from overwriting newer results; Retrofit
        // reports the cancelled call to onFailure, which sets isGeoNameFailedArea.
        geoNamesCall?.cancel()
        geoNamesCall = call
        call.enqueue(GeoNamesCallback(this))
    }

    private fun initViews() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        binding.editText.requestFocus()
        binding.delIcon.setOnClickListener {
            onBackPressed()
        }

        binding.editText.addTextChangedListener(this)
        binding.editText.setOnEditorActionListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Returning true consumes the action, so the key triggers nothing further.
        return true
    }

    /**
     * Each change with non-blank trimmed text starts a new request and cancels the one before, so
     * only the latest text fills the list.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the field rather than charSequence; trimming means input of only spaces sends no
        // request.
        val searchInput = binding.editText.text.toString().trim()
        if (searchInput.isNotEmpty()) {
            getDataFromGeoNames(searchInput)
        }
    }
}
