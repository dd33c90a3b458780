/*
 * Runs the app's main screen: a bottom bar that swaps four fragments into one container, a side
 * drawer with outside links, sharing and exit, and voice search that hands the first recognized
 * phrase to VoiceSearchResultsActivity. onCreate inflates the binding before anything else, then
 * initializeViews loads saved radius, unit and travel-mode values into LocationHelper and shows
 * the location fragment. The main layout is revealed, and the shimmer placeholder removed, only
 * once fine-location permission is granted and GPS is on. The permission result and onResume
 * repeat that reveal path. The click handlers live in the companion object and run inside the
 * activity through with(activity), so they can reach its private members.
 */
package com.daldaren.nearbyplaces.Activities.Dashboard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import com.nearmeplaces.aroundme.nearbyexplorer.R
import com.daldaren.nearbyplaces.Activities.voicSearchResults.VoiceSearchResultsActivity
import com.daldaren.nearbyplaces.constants.GpsSettingsAlert
import com.daldaren.nearbyplaces.fragments.ExploreFragment
import com.daldaren.nearbyplaces.fragments.FavoriteFragment
import com.daldaren.nearbyplaces.fragments.LocationFragment
import com.daldaren.nearbyplaces.fragments.SettingsFragment
import app.ui.dashboard.ActivityDashboardBinding
import globals.AppState
import dialogs.ExitDialog

class DashboardActivity : AppCompatActivity() {

    // region variables
    lateinit var binding: ActivityDashboardBinding
    /**
     * Opened from the private "NEARBY_PREFS" file in initializeViews; being lateinit, reading it
     * before that call throws.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Built in setupVoiceRecognising and launched by onVoiceSearchClick, so onCreate must build it
     * before the voice button can be tapped.
     */
    lateinit var mSpeechRecognizerIntent: Intent
    private lateinit var locationManager: LocationManager
    /**
     * Created in setupVoiceRecognising and released in onDestroy; it is nullable so the ?. call in
     * onDestroy has nothing to release if creation never ran.
     */
    private var mSpeechRecognizer: SpeechRecognizer ?= null
    /**
     * Becomes true only in the LOCATION_PERM_CODE branch of onRequestPermissionsResult, when
     * permission is granted and GPS is on.
     */
    var isAllPermsAvailable = false

    /**
     * Request code sent by requestLocationPermission; onRequestPermissionsResult runs the full
     * reveal path only for this code.
     */
    private val LOCATION_PERM_CODE = 5325
    var TAG="curloc"
    /**
     * Second request code accepted by onRequestPermissionsResult; on a grant it only swaps in the
     * location fragment or prompts for GPS, without revealing the layout.
     */
    private val LOCATION_PERM_CODE_FRAG = 112233


    var temperature = "temperature"
    var weatherIcon = "icon"
    var cityName = "city"
    //for fragments
    var locationFragment = LocationFragment()
    var exploreFragment = ExploreFragment()
    var favoriteFragment = FavoriteFragment()
    var settingsFragment = SettingsFragment()

    /**
     * Passed to startActivityForResult for speech input; onActivityResult ignores results that
     * carry any other code.
     */
    private var VOICE_REQUEST_CODE = 100
    //endregion


    //region initialize views
    fun initializeViews() {
        sharedPreferences = getSharedPreferences("NEARBY_PREFS", Context.MODE_PRIVATE)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Defaults apply when a key is absent: radius 20000, kilometers true, and 0 for the value
        // stored under "isDrivingSelected012".
        LocationHelper.radius = sharedPreferences.getInt("radius", 20000)
        LocationHelper.isKilometersSelected = sharedPreferences.getBoolean("isKilometersSelected", true)
        LocationHelper.driving0cycling1walking2 = sharedPreferences.getInt("isDrivingSelected012", 0)

        //location is by default to show
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, locationFragment)
        ft.commit()
        // Marks the location tab as selected to match the fragment just shown.
        binding.ivLocation.setImageResource(R.drawable.ic_location_filled)
        binding.tvLocation.setTextColor(ContextCompat.getColor(this, R.color.app_background_dark))
        // There are three outcomes: permission and GPS both present reveal the screen, permission
        // without GPS shows the GPS settings alert, and no permission starts a request.
        if(checkLocationPermission()){
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The main layout starts hidden behind the shimmer skeleton and is shown only on
                // this path.
                binding.mainCoordinatorlayout.visibility = View.VISIBLE
                binding.skeletonShimmerDashboard.stopShimmer()
                binding.skeletonShimmerDashboard.setVisibility(View.GONE)
                binding.ivLocation.setImageResource(R.drawable.ic_location_filled)
                binding.tvLocation.setTextColor(ContextCompat.getColor(this, R.color.app_background_dark))
               // The callback is empty, so nothing here uses the location that comes back.
               LocationHelper.get_location(this) {
                   // do nothing
                }

            } else {
                // With GPS off, the layout stays hidden and the shimmer keeps running until
                // onResume or a permission result takes the reveal path.
                GpsSettingsAlert.showSettingsAlert(this)
            }
        } else {
            // The answer comes back in onRequestPermissionsResult under LOCATION_PERM_CODE.
            requestLocationPermission()
        }

    }

    fun checkLocationPermission(): Boolean {
        // Only fine location is checked, so a grant of coarse location alone returns false.
        return if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            false
        }
    }
    //endregion

    //region setCLickListeners
    private fun setClickListeneres(){

        // Each control gets its own listener holding this activity and a distinct integer code: 6
        // to 10 for the bottom bar and voice button, 0 to 5 for the drawer items.
        binding.fabVoiceSearch.setOnClickListener(DashboardClickListener(this, 6))
        binding.llLocation.setOnClickListener(DashboardClickListener(this, 7))
        binding.llExplore.setOnClickListener(DashboardClickListener(this, 8))
        binding.llFavorite.setOnClickListener(DashboardClickListener(this, 9))
        binding.llSetting.setOnClickListener(DashboardClickListener(this, 10))
    }
    //end region

   //region drawer items
    private fun setupDrawerItems() {
        // Drawer rows sit inside the included layout and are wired with codes 0 to 5.
        binding.includedLayout.drawerPrivacypolicyCl.setOnClickListener(DashboardClickListener(this, 0))


        binding.includedLayout.drawerMoreappsCl.setOnClickListener(DashboardClickListener(this, 1))

        binding.includedLayout.drawerShareCl.setOnClickListener(DashboardClickListener(this, 2))

        binding.includedLayout.drawerRateusCl.setOnClickListener(DashboardClickListener(this, 3))

        binding.includedLayout.drawerConsentCl.setOnClickListener(DashboardClickListener(this, 4))

        binding.includedLayout.drawerExitCl.setOnClickListener(DashboardClickListener(this, 5))
    }

    private fun exitApp() {
        // A new dialog object is made on every call.
        val exitDialog = ExitDialog()
        exitDialog.showExitDialog(this)
    }

    private fun shareApp() {
        try {
            // Sends plain text through a system chooser; any exception is printed and swallowed,
            // so the user stays on this screen.
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            i.putExtra(
                Intent.EXTRA_SUBJECT,
                "Nearby Places"
            )
            var sAux: String = "\nCheck out this Great Nearby Places : Around Me application on PlayStore!\n\n"
            // The message is the fixed intro, then the share_app string, then the package id
            // appended directly, with no separator added between them.
            sAux = sAux + this.getString(R.string.share_app) + "com.nearmeplaces.aroundme.nearbyexplorer"
            i.putExtra(Intent.EXTRA_TEXT, sAux)
            startActivity(Intent.createChooser(i, "Select any ..."))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun rateUs() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.nearmeplaces.aroundme.nearbyexplorer")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun moreApps() {
        try {
            // The target address comes from the more_apps string resource, so changing the link
            // needs no code change.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(this.getString(R.string.more_apps))
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun privacyPolicy() {
        try {
            // Opens the privacy_policy string resource as a URI in whatever app handles
            // ACTION_VIEW.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(this.getString(R.string.privacy_policy))
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion


    private fun setAllToUnFilledIcons() {
        // Resets all four tab icons to their unfilled forms; every tab handler calls this first
        // and then fills only its own icon. Label colors are not reset here, so each handler sets
        // all four itself.
        binding.ivLocation.setImageResource(R.drawable.ic_location)
        binding.ivExplore.setImageResource(R.drawable.ic_explore)
        binding.ivFavorite.setImageResource(R.drawable.ic_favorite_unfill)
        binding.ivSetting.setImageResource(R.drawable.ic_settings)
    }



    //region voice recording
    private fun setupVoiceRecognising()
    {
        Log.d(TAG, "startVoiceRecognising  111")
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        // Free-form language model, with this app's package named as the caller in the recognition
        // request.
        mSpeechRecognizerIntent= Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
            this.getPackageName())
        Log.d(TAG, "startVoiceRecognising  222")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on a successful result for VOICE_REQUEST_CODE that carries data; cancelled or
        // other results do nothing.
        if (requestCode == VOICE_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Takes the first entry of the recognizer's result list as the search text.
            val queryText = result!![0]

            val intent = Intent(this, VoiceSearchResultsActivity::class.java)
            // VoiceSearchResultsActivity receives the phrase under the key "query".
            intent.putExtra("query", queryText)
            startActivity(intent)
        }

    }

    //end region

    //region app lifeccycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initializeViews, which reads and styles its views.
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before any permission result or onResume, since those use locationManager,
        // which is set up here.
        initializeViews()
        setClickListeneres()
        setupVoiceRecognising()
        setupDrawerItems()
    }

    override fun onBackPressed() {
        // Closes the drawer if it is open, and then shows the exit dialog in both cases.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        }
        val exitDialog = ExitDialog()
        exitDialog.showExitDialog(this)
    }
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERM_CODE
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions:
    Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Two request codes are handled; any other code only reaches the super call.
        if (requestCode == LOCATION_PERM_CODE_FRAG) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This branch runs only on a grant, then either prompts for GPS or swaps the
                // location fragment in.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    GpsSettingsAlert.showSettingsAlert(this)
                } else {
                    val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                    ft.replace(R.id.container, locationFragment)
                    ft.commit()
                }
            }
        } else if (requestCode == LOCATION_PERM_CODE) {
            // An empty grantResults (a cancelled request) or a denial skips everything, leaving
            // the layout hidden behind the shimmer.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                    binding.mainCoordinatorlayout.visibility = View.VISIBLE
                    binding.skeletonShimmerDashboard.stopShimmer()
                    binding.skeletonShimmerDashboard.setVisibility(View.GONE)

                    LocationHelper.get_location(this) {
                    }

                    // Puts the location fragment back in the container after the location request
                    // starts, then records that permissions are available.
                    val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                    ft.replace(R.id.container, locationFragment)
                    ft.commit()
                    isAllPermsAvailable = true
                } else {
                    GpsSettingsAlert.showSettingsAlert(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When AppState.backFromSearch is set the whole refresh is skipped; this method does not
        // reset the flag.
        if (!AppState.backFromSearch) {

                // Both permission and GPS are required; otherwise onResume leaves the screen as it
                // was, including a still-hidden layout.
                if (checkLocationPermission()) {
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                            LocationHelper.get_location(this) {
                            }

                            binding.mainCoordinatorlayout.visibility = View.VISIBLE
                            binding.skeletonShimmerDashboard.stopShimmer()
                            binding.skeletonShimmerDashboard.setVisibility(View.GONE)

                        }
                    }
        }
    }

    override fun onDestroy() {
        // The recognizer is released before the superclass tears the activity down.
        mSpeechRecognizer?.destroy()
        super.onDestroy()
    }

    //endregion




    // region click handlers: DashboardClickListener calls these with the activity it was made for
    companion object {
        /**
         * JvmStatic exposes these as true static methods, so they can also be called from Java
         * without going through Companion.
         */
        @JvmStatic
        fun onPrivacyPolicyClick(activity: DashboardActivity, view: View) = with(activity) {
            // Every drawer handler first sets notShowAppOpenInDrawerOptions, then toggles the
            // drawer and launches its action. For example, tapping this row while the drawer is
            // open closes the drawer and then opens the policy link.
            AppState.notShowAppOpenInDrawerOptions = true
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
            }
            privacyPolicy()
        }

        @JvmStatic
        fun onMoreAppsClick(activity: DashboardActivity, view: View) = with(activity) {
            AppState.notShowAppOpenInDrawerOptions = true
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
            }
            // Runs after the toggle, whichever way the drawer moved.
            moreApps()
        }

        @JvmStatic
        fun onShareAppClick(activity: DashboardActivity, view: View) = with(activity) {
            AppState.notShowAppOpenInDrawerOptions = true
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
            }
            // The share chooser opens after the drawer toggle.
            shareApp()

        }

        @JvmStatic
        fun onRateUsClick(activity: DashboardActivity, view: View) = with(activity) {
            AppState.notShowAppOpenInDrawerOptions = true
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
            }
            rateUs()
        }

        @JvmStatic
        fun toggleDrawerClick(activity: DashboardActivity, view: View) = with(activity) {
            // Only sets the flag and toggles the drawer, with no further action.
            AppState.notShowAppOpenInDrawerOptions = true
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
            }
        }

        @JvmStatic
        fun onExitClick(activity: DashboardActivity, view: View) = with(activity) {
            AppState.notShowAppOpenInDrawerOptions = true
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
            }
            // The exit dialog is shown after the drawer toggle, as in onBackPressed.
            exitApp()
        }

        @JvmStatic
        fun onVoiceSearchClick(activity: DashboardActivity, view: View) = with(activity) {
            try {
                // Inside with(activity), startActivityForResult and VOICE_REQUEST_CODE resolve to
                // the activity's own members; if no app can recognize speech, the exception is
                // printed and nothing opens.
                startActivityForResult(mSpeechRecognizerIntent, VOICE_REQUEST_CODE)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        @JvmStatic
        fun onLocationTabClick(activity: DashboardActivity, view: View) = with(activity) {
            // Each tab handler follows the same steps: reset the icons, fill this tab's icon,
            // replace the container, then color the active label app_background_dark and the other
            // three color_light_purple.
            setAllToUnFilledIcons()
            binding.ivLocation.setImageResource(R.drawable.ic_location_filled)
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.replace(R.id.container, locationFragment)
            ft.commit()


            binding.tvLocation.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_background_dark
                )
            )
            binding.tvExplore.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvFavorite.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvSetting.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
        }

        @JvmStatic
        fun onExploreTabClick(activity: DashboardActivity, view: View) = with(activity) {
            // A change to tab styling has to be made in all four tab handlers, since each one sets
            // every label color itself.
            setAllToUnFilledIcons()
            binding.ivExplore.setImageResource(R.drawable.ic_explore_filled)

            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.replace(R.id.container, exploreFragment)
            ft.commit()


            binding.tvLocation.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvExplore.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_background_dark
                )
            )
            binding.tvFavorite.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvSetting.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
        }

        @JvmStatic
        fun onFavoriteTabClick(activity: DashboardActivity, view: View) = with(activity) {
            // Same steps as the other tabs, with the favorite icon using the ic_favorite_fill
            // drawable.
            setAllToUnFilledIcons()
            binding.ivFavorite.setImageResource(R.drawable.ic_favorite_fill)

            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.replace(R.id.container, favoriteFragment)
            ft.commit()


            binding.tvLocation.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvExplore.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvFavorite.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_background_dark
                )
            )
            binding.tvSetting.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
        }

        @JvmStatic
        fun onSettingsTabClick(activity: DashboardActivity, view: View) = with(activity) {
            // Same steps again, selecting the settings tab and its fragment.
            setAllToUnFilledIcons()
            binding.ivSetting.setImageResource(R.drawable.ic_settings_filled)

            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.replace(R.id.container, settingsFragment)
            ft.commit()


            binding.tvLocation.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvExplore.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvFavorite.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_light_purple
                )
            )
            binding.tvSetting.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_background_dark
                )
            )
        }
    }
    //endregion
}
