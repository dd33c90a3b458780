/*
 * Builds the explore screen: a search box, the city name and weather taken from the hosting
 * dashboard activity, and a three-column grid of fixed place categories. onCreateView inflates the
 * layout, stores the activity, then calls initViews, clickListeners and showNearbyPlacesInGrid in
 * that order, because the listener and the grid both use views and the list that initViews fills.
 * City and weather are not read at once but by delayed handler callbacks, which gives the activity
 * time to produce them. Pressing the keyboard's search action sends the typed text to a results
 * activity.
 */
package com.daldaren.nearbyplaces.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.nearmeplaces.aroundme.nearbyexplorer.R;
import com.daldaren.nearbyplaces.Activities.Dashboard.DashboardActivity;
import com.daldaren.nearbyplaces.Activities.voicSearchResults.VoiceSearchResultsActivity;
import com.daldaren.nearbyplaces.adapters.NearbyPlacesAdapter2;

import java.util.ArrayList;

public class ExploreFragment extends Fragment {

    private View view;

    /**
     * Set again on every onCreateView. The delayed runnables in initViews read it, so it must be
     * assigned before initViews runs.
     */
    public DashboardActivity dashboardActivity;

    private RecyclerView recview_nearby;
    private NearbyPlacesAdapter2 showNearbyPlacesAdapter;
    /**
     * Shared between generateListForNearby, which fills it, and the adapter built in
     * showNearbyPlacesInGrid, which shows it in order.
     */
    private ArrayList<String> listForNearbyPlaces = new ArrayList<>();

    private EditText et_search_latlng_explore;
    private TextView tv_my_location;
    private TextView tv_temperature;
    private ImageView iv_weather_icon;

    private String TAG="explore";

    private void clickListeners() {
        et_search_latlng_explore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                Log.d(TAG, "onEditorAction: et_search_latlng_explore KEY EVENT");
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchLocation();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Fills the category list with 21 fixed labels whose order is the order they appear in the
     * grid.
     */
    private void generateListForNearby() {
        // Clearing first keeps the list at 21 entries when onCreateView runs again for a new view,
        // instead of appending a second copy.
        listForNearbyPlaces.clear();
        listForNearbyPlaces.add("Restaurant");
        listForNearbyPlaces.add("Shopping");
        listForNearbyPlaces.add("Bank");
        listForNearbyPlaces.add("ATM");
        listForNearbyPlaces.add("Gas Station");
        listForNearbyPlaces.add("Cafe");
        listForNearbyPlaces.add("Hotel");
        listForNearbyPlaces.add("Market");
        listForNearbyPlaces.add("Club");
        listForNearbyPlaces.add("Pharmacy");
        listForNearbyPlaces.add("Hospital");
        listForNearbyPlaces.add("Airport");
        listForNearbyPlaces.add("Tourist Attractions");
        listForNearbyPlaces.add("Parks");
        listForNearbyPlaces.add("Beauty Saloon");
        listForNearbyPlaces.add("Gym");
        listForNearbyPlaces.add("Museum");
        listForNearbyPlaces.add("Theater");
        listForNearbyPlaces.add("Bus Station");
        listForNearbyPlaces.add("Bookstore");
        listForNearbyPlaces.add("Mosque");
    }

    private void initViews() {

        generateListForNearby();

        et_search_latlng_explore = view.findViewById(R.id.et_search_latlng_explore);
        tv_my_location = view.findViewById(R.id.tv_my_location);
        iv_weather_icon = view.findViewById(R.id.iv_weather_icon);
        tv_temperature = view.findViewById(R.id.tv_temperature);
        recview_nearby = view.findViewById(R.id.recview_nearby);

        // The no-argument Handler posts to the calling thread's looper, which is the main thread
        // in onCreateView, so the callbacks may update views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The literal "temperature" is treated as "not ready yet". If a real value is
                // there after 500 ms, it is shown at once; otherwise one retry runs 1000 ms later,
                // 1500 ms after creation, and sets whatever the activity returns then, even if it
                // is still the literal.
                if (!dashboardActivity.getTemperature().equals("temperature")){
                    tv_temperature.setText(dashboardActivity.getTemperature());
                    // The icon is only loaded once getWeatherIcon returns something other than the
                    // literal "icon".
                    if (! dashboardActivity.getWeatherIcon().equals("icon")){
                        setWeatherIcon(dashboardActivity.getWeatherIcon());
                    }
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv_temperature.setText(dashboardActivity.getTemperature());
                            if (! dashboardActivity.getWeatherIcon().equals("icon")){
                                setWeatherIcon(dashboardActivity.getWeatherIcon());
                            }
                        }
                    }, 1000);
                }
            }
        }, 500);

        // Same two-step wait for the city name, using the literal "city" as the "not ready" value:
        // try at 500 ms, retry once at 1500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dashboardActivity.getCityName().equals("city")){
                    tv_my_location.setText(dashboardActivity.getCityName());
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv_my_location.setText(dashboardActivity.getCityName());
                        }
                    }, 1000);
                }
            }
        }, 500);

    }

    private void searchLocation() {

        String searchQuery = et_search_latlng_explore.getText().toString();
        // Only the exact strings "" and " " are ignored. Any other text, including longer runs of
        // spaces, is sent as a query.
        if (searchQuery.equals("") || searchQuery.equals(" ")) {

        } else {

            // The keyboard is hidden through the focused view's window token. When nothing has
            // focus there is no token to use, so that step is skipped.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The box is cleared before the results screen opens, so returning to this screen
            // shows an empty search field.
            et_search_latlng_explore.setText("");
            Intent intent = new Intent(getActivity(), VoiceSearchResultsActivity.class);
            // The raw text is passed unchanged under the extra key "query".
            intent.putExtra("query", searchQuery);
            startActivity(intent);
        }

    }

    /**
     * Maps an icon code to a bundled drawable and loads it into the weather image with Glide.
     * Codes ending in "n" load the night_ drawables. A code with no matching case loads nothing
     * and leaves the previous image in place. Any exception thrown while loading is logged and
     * swallowed, so the old image stays.
     */
    private void setWeatherIcon(String iconName) {
        try {
            switch (iconName) {
                case "01d":
                    Glide.with(getActivity()).load(R.drawable.clear_sky).into(iv_weather_icon);
                    break;
                case "02d":
                    Glide.with(getActivity()).load(R.drawable.few_clouds).into(iv_weather_icon);
                    break;
                case "03d":
                    Glide.with(getActivity()).load(R.drawable.scattered_clouds).into(iv_weather_icon);
                    break;
                case "04d":
                    Glide.with(getActivity()).load(R.drawable.day_broken_clouds).into(iv_weather_icon);
                    break;
                case "09d":
                    Glide.with(getActivity()).load(R.drawable.shower_rain).into(iv_weather_icon);
                    break;
                case "10d":
                    Glide.with(getActivity()).load(R.drawable.day_shower_rain).into(iv_weather_icon);
                    break;
                case "11d":
                    Glide.with(getActivity()).load(R.drawable.thunderstorm).into(iv_weather_icon);
                    break;
                case "13d":
                    Glide.with(getActivity()).load(R.drawable.snow).into(iv_weather_icon);
                    break;
                case "50d":
                    break;
                case "01n":
                    Glide.with(getActivity()).load(R.drawable.night_clear_sky).into(iv_weather_icon);
                    break;
                case "02n":
                    Glide.with(getActivity()).load(R.drawable.night_few_clouds).into(iv_weather_icon);
                    break;
                case "03n":
                    Glide.with(getActivity()).load(R.drawable.night_scattered_clouds).into(iv_weather_icon);
                    break;
                case "04n":
                    Glide.with(getActivity()).load(R.drawable.night_broken_clouds).into(iv_weather_icon);
                    break;
                case "09n":
                    Glide.with(getActivity()).load(R.drawable.night_shower_rain).into(iv_weather_icon);
                    break;
                case "10n":
                    Glide.with(getActivity()).load(R.drawable.night_rain).into(iv_weather_icon);
                    break;
                case "11n":
                    Glide.with(getActivity()).load(R.drawable.night_thunderstorm).into(iv_weather_icon);
                    break;
                case "13n":
                    Glide.with(getActivity()).load(R.drawable.night_snow).into(iv_weather_icon);
                    break;
                case "50n":
                    Glide.with(getActivity()).load(R.drawable.night_mist).into(iv_weather_icon);
                    break;
            }
        } catch (Exception e) {
            Log.d("wwww", "onResponse: " + e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_explore, container, false);
        // Assigned here, before initViews posts the callbacks that read it.
        dashboardActivity=(DashboardActivity)getActivity();
        initViews();
        clickListeners();
        showNearbyPlacesInGrid();
        return view;
    }


    private void showNearbyPlacesInGrid() {

        Log.d("fffsfs", "showNearbyPlacesInGrid: Starting Adapter");

        // Three vertical columns; the staggered layout lets items of different heights pack
        // without aligned rows.
        recview_nearby.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        showNearbyPlacesAdapter = new NearbyPlacesAdapter2(getContext(), listForNearbyPlaces);
        recview_nearby.setAdapter(showNearbyPlacesAdapter);

    }
}
