/*
 * Shows a map centred on the device location held by LocationHelper's companion, fetches nearby
 * places from the Foursquare API through Retrofit, and lists them: the first result goes into a
 * detail card and the rest into a RecyclerView. onCreateView binds the views, opens the favorites
 * database and calls getNearbyDataFromApiCall once. onResume asks LocationHelper for a fresh
 * location and, once both coordinates are non-zero, hides the progress card and fetches again. The
 * response callback refills two lists shared through LocationHelper, and showSearchedDataInRecView
 * then reads them. Favorites live in FavoritesDatabase and are mirrored in an in-memory list that
 * drives the heart toggle, while the direction card and search results both open navigationRoute
 * through getRouteAndNavigate.
 */
package com.daldaren.nearbyplaces.fragments;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.nearmeplaces.aroundme.nearbyexplorer.R;
import com.daldaren.nearbyplaces.Activities.Dashboard.DashboardActivity;
import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper;
import com.daldaren.nearbyplaces.Activities.navigateRoute.navigationRoute;
import com.daldaren.nearbyplaces.Activities.showNearbyMarkers.StyleLoadedListener;
import com.daldaren.nearbyplaces.adapters.SearchedPlacesAdapter;
import com.daldaren.nearbyplaces.constants.GpsSettingsAlert;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritePlace;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritesDatabase;
import com.daldaren.nearbyplaces.searchplaces.GeoName;
import com.daldaren.nearbyplaces.searchplaces.SearchPlacesActivity;

import markers.PlaceMarker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.FoursquarePlacesApi;
import api.ServerUrls;

import okhttp3.OkHttpClient;

import models.PlaceResult;
import models.PlacesResponse;

import retrofit2.converter.gson.GsonConverterFactory;

import globals.AppState;

import json.GsonHolder;

import nearby.NearbyMarkers;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The fragment keeps no place data of its own; the current coordinates, radius and result lists
 * all come from LocationHelper's companion, so any screen sharing that helper sees the same
 * results.
 */
public class LocationFragment extends Fragment {

    private LocationManager locationManager;
    private RecyclerView recview_show_random_searched_places;
    private ConstraintLayout mapboxPlacesSearch_cl;
    private SearchedPlacesAdapter showRandomSearchedPlacesAdapter;
    private DashboardActivity dashboardActivity;
    private ImageView iv_drawer;
    private TextView tv1,tv2,tv3,tv4,searchedPlaceName;
    private MapView mapView;
    private MapboxMap mapboxMap;
    private Dialog dialog;
    /**
     * Request code matched in onRequestPermissionsResult; any other code is ignored there.
     */
    private int LOCATION_PERM_CODE = 112233;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private TextView tv_loc_found_count,tv_loc_found_name,tv_loc_found_distance,tv_loc_found_address,tv_favourite_text;
    private ImageView iv_heart_first;
    private CardView cv_direction,cv_favourite;
    /**
     * Passed to startActivityForResult in openMapboxPlacesSearchOptions and checked again in
     * onActivityResult to recognise the search screen's reply.
     */
    private final int REQUEST_MAPBOX_PLACES_SEARCH = 233;
    private FavoritesDatabase db;
    private View view;
    private String TAG = "curloc";
   private PlaceMarker marker = null;
    private CardView progressBarCard;

    /**
     * In-memory mirror of the favorites table. generateListForFavotites replaces the reference
     * instead of refilling it, so code must not hold on to an older list object.
     */
    private ArrayList<FavoritePlace> listOfFavoritePlacesDB = new ArrayList<FavoritePlace>();

    /**
     * Reloads the mirror right after the insert, so the next searchIfIsFavorite call already sees
     * the new place.
     */
    private void addLocationIntoFavorites(FavoritePlace place) {

        db.addNewLocationToFavorites(place);
        generateListForFavotites();

    }

    /**
     * The inflated root is stored in the view field first, because
     * initializeViewsOfLocationFragment looks up every child through it. Views must be bound
     * before setClickListeners runs, since the listeners attach to those fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_location, container, false);

        initializeViewsOfLocationFragment();
        setClickListeners();
        return view;



    }





    /**
     * The old list is cleared before the reload. If the database call throws, or db was never
     * created, the mirror stays empty, and every place reads as not a favorite until a later
     * reload succeeds.
     */
    private void generateListForFavotites() {
        try {
            listOfFavoritePlacesDB.clear();
            listOfFavoritePlacesDB = db.getAllLocationsFromFavorites();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Static entry point that only forwards to styleLoaded, which does nothing.
     */
    public static void onStyleLoaded(Style style) {
        styleLoaded(style);
    }

    /**
     * Deletes by exact coordinates and returns the database's success flag; the favourite click
     * changes the heart only when this is true.
     */
    private boolean deleteLocationFromFavorites(Double latitude, Double longitude) {
        return db.deleteFromFavorites(latitude,longitude);
    }

    /**
     * Besides binding views, this shows the progress card and starts the first fetch. That fetch
     * uses whatever coordinates LocationHelper holds at this moment, which may still be 0.0 before
     * onResume obtains a fix.
     */
    private void initializeViewsOfLocationFragment() {

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());

        recview_show_random_searched_places = view.findViewById(R.id.recview_show_random_searched_places);
        mapboxPlacesSearch_cl = view.findViewById(R.id.mapboxPlacesSearch_cl);
        dashboardActivity = ((DashboardActivity)getActivity());
        iv_drawer = view.findViewById(R.id.iv_drawer_location_fragment);
        mapView = view.findViewById(R.id.map_view);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        searchedPlaceName = view.findViewById(R.id.mapboxPlacesSearch_tv);
        tv_loc_found_count = view.findViewById(R.id.tv_loc_found_count);
        tv_loc_found_name = view.findViewById(R.id.tv_loc_found_name);
        tv_loc_found_distance = view.findViewById(R.id.tv_loc_found_distance);
        tv_loc_found_address = view.findViewById(R.id.tv_loc_found_address);
        tv_favourite_text = view.findViewById(R.id.tv_favourite_text);
        iv_heart_first = view.findViewById(R.id.iv_heart_first);
        cv_direction = view.findViewById(R.id.cv_direction);
        cv_favourite = view.findViewById(R.id.cv_favourite);
        progressBarCard = view.findViewById(R.id.progressCard);
        progressBarCard.setVisibility(View.VISIBLE);
        dialog = new Dialog(getContext());

        // Database setup is wrapped so that a failure here does not stop the screen from loading;
        // db is then left null and later favourite actions fail inside their own try blocks.
        try {
            db = new FavoritesDatabase(getActivity());
            generateListForFavotites();


        }catch (Exception e) {
            e.printStackTrace();
        }




        getNearbyDataFromApiCall();




        Log.d(TAG, "onCreateView: getLoc caled 158");

    }


    private static void styleLoaded(@NonNull Style style) {
        // Nothing to do once the map style has loaded.
    }

    /**
     * A BitmapDrawable returns its existing bitmap. Any other drawable is painted onto a new
     * ARGB_8888 bitmap at its intrinsic size, so it must report a positive intrinsic width and
     * height or createBitmap throws.
     */
    private Bitmap getBitmapFromDrawable(@NonNull Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * The picked place comes back through onActivityResult under REQUEST_MAPBOX_PLACES_SEARCH.
     */
    private void openMapboxPlacesSearchOptions() {
        startActivityForResult(new Intent(getActivity(), SearchPlacesActivity.class), REQUEST_MAPBOX_PLACES_SEARCH);
    }

    /**
     * A coordinate of 0.0 is treated as "not known". If any of the four is zero, nothing starts
     * and no message is shown, so a destination exactly on the equator or the prime meridian is
     * also skipped. The arguments are boxed Doubles, and the comparisons unbox them, so a null
     * argument would throw.
     */
    private void getRouteAndNavigate(Double currentLatitude, Double currentLongitude, Double destinationLatitude, Double destinationLongitude)
    {
        if(currentLatitude != 0.0 && currentLongitude != 0.0 && destinationLatitude != 0.0 && destinationLongitude != 0.0)
        {
            Intent intent = new Intent(getActivity(), navigationRoute.class);
            intent.putExtra("CurrentLatitude" ,currentLatitude);
            intent.putExtra("CurrentLongitude" , currentLongitude);
            intent.putExtra("DestinationLatitude" , destinationLatitude);
            intent.putExtra("DestinationLongitude" , destinationLongitude);
            Log.d(TAG, "getRouteAndNavigate: fkdnvjdfn "+currentLatitude);
            Log.d(TAG, "getRouteAndNavigate: fkdnvjdfn "+currentLongitude);
            Log.d(TAG, "getRouteAndNavigate: fkdnvjdfn "+destinationLatitude);
            Log.d(TAG, "getRouteAndNavigate: fkdnvjdfn "+destinationLongitude);
            startActivity(intent);
        }
    }


    /**
     * Linear scan with exact double equality. A place counts as a favorite only if its stored
     * latitude and longitude equal the given values exactly; the loop stops at the first match.
     */
    private Boolean searchIfIsFavorite(double lat,double lon) {
        Log.d("srch", "searchIfIsFavorite ");
        boolean result = false;
        for (FavoritePlace location : listOfFavoritePlacesDB) {
            if(location.getLatitude().doubleValue() == lat && location.getLongitude().doubleValue() == lon) {
                Log.d("srch", "searchIfIsFavorite FOUNDDD");
                result = true;
                break;
            }
        }
        return result;
    }


    private void setClickListeners() {
        mapboxPlacesSearch_cl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The shared AppState flag is raised before the search screen is started.
                AppState.backFromSearch = true;
                openMapboxPlacesSearchOptions();
            }
        }) ;

        iv_drawer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                try {
                    // The drawer belongs to the hosting DashboardActivity's binding. Any exception
                    // while opening it is logged, and the tap is ignored.
                    dashboardActivity.binding.drawerLayout.openDrawer(GravityCompat.START);
                } catch (Exception e) {
                    Log.d("fdsfdsfdfsdfd", "onClick Exception : " + e.getMessage());
                }
            }
        });

        cv_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // Needs a non-zero current location and a first place, which is the
                        // destination.
                        if (LocationHelper.Companion.getLatitude() != 0.0 && LocationHelper.Companion.getLongitude() != 0.0 && !LocationHelper.Companion.getFirstItemForLocationFragment().isEmpty()) {

                            // The destination is the main geocode of the first place, the same one
                            // shown in the detail card.
                            getRouteAndNavigate(LocationHelper.Companion.getLatitude(), LocationHelper.Companion.getLongitude(), LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLatitude(), LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLongitude());
                        }
            }
        });

        // Toggles the detail card's place in or out of favorites. If the first-item list is empty,
        // get(0) throws, and the catch shows the "No Location yet" toast.
        cv_favourite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if(searchIfIsFavorite(LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLatitude(),LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLongitude())) {
                            // Only the coordinates of this object matter for deletion; the name
                            // and distance are built but not used by the delete call.
                            FavoritePlace place = new FavoritePlace(LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getName(), LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLatitude(), LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLongitude(), LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getDistance().intValue());
                            // The heart and label change only when the database confirms the
                            // delete, and the mirror is then reloaded so the next toggle adds the
                            // place again.
                            if (deleteLocationFromFavorites(place.getLatitude(), place.getLongitude())) {
                                iv_heart_first.setImageResource(R.drawable.ic_favorite_unfill_white);
                                tv_favourite_text.setText(R.string.add_to_favourites);
                                generateListForFavotites();
                            }
                    }else {
                        FavoritePlace place = new FavoritePlace(LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getName(), LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLatitude(), LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLongitude(), LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getDistance().intValue());
                        // addLocationIntoFavorites reloads the mirror itself, so the UI can switch
                        // straight to the filled heart.
                        addLocationIntoFavorites(place);
                            iv_heart_first.setImageResource(R.drawable.ic_favorite_fill_white);
                            tv_favourite_text.setText(R.string.remove_from_favorites);
                    }
                }catch (Exception e) {
                    Toast.makeText(getContext(), "No Location yet", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }

            }
        });



    }

    /**
     * Fills the detail card from the first result and the list from the remaining ones. All steps
     * share one try, so an exception stops the remaining steps and only logs a message.
     */
    private void showSearchedDataInRecView() {

        try {

            Log.d("dsgdvcvcvxcx","ConstantClassForMethods.Companion.getListForLocationFragment().size() : "+LocationHelper.Companion.getListForLocationFragment().size());
            // With an empty first-item list this log line already throws, so nothing in the card
            // or list is updated.
            Log.d("dsgdvcvcvxcx","ConstantClassForMethods.Companion.getFirstItemForLocationFragment().getName() : "+LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getName());
                // The count adds 1 for the first item, which is held in its own list: with 24
                // other results the card reads "Location 1/25".
                tv_loc_found_count.setText("Location 1/" + (LocationHelper.Companion.getListForLocationFragment().size() + 1));
                tv_loc_found_name.setText(LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getName());

            recview_show_random_searched_places.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // The adapter receives the shared list from LocationHelper, so a later clear and
            // refill in the response callback changes the data it shows.
            showRandomSearchedPlacesAdapter = new SearchedPlacesAdapter(getContext(), LocationHelper.Companion.getListForLocationFragment(), getActivity());
            recview_show_random_searched_places.setAdapter(showRandomSearchedPlacesAdapter);
            showRandomSearchedPlacesAdapter.notifyDataSetChanged();

            String addressName = LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getLocation().getFormattedAddress();
            // Keeps everything before the last comma. For example, "12 Main St, Springfield,
            // Country" becomes "12 Main St, Springfield". An address with no comma makes
            // lastIndexOf return -1, substring throws, and the favourite state below is not
            // refreshed; the count, name and list are already set by then.
            String address = addressName.substring(0, addressName.lastIndexOf(","));
            tv_loc_found_address.setText(address);


            // The heart reflects the first place's saved state each time new results arrive.
            if(searchIfIsFavorite(LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLatitude(),LocationHelper.Companion.getFirstItemForLocationFragment().get(0).getGeocodes().getMain().getLongitude())) {
                iv_heart_first.setImageResource(R.drawable.ic_favorite_fill_white);
                tv_favourite_text.setText(R.string.remove_from_favorites);
            }else {
                iv_heart_first.setImageResource(R.drawable.ic_favorite_unfill_white);
                tv_favourite_text.setText(R.string.add_to_favourites);
            }



        } catch (Exception e) {

            Log.d("fdssdfdf","showSearchedDataInRecView exception: "+e.getMessage());
        }

    }

    /**
     * Geocodes a free-text address, asking for up to five matches and using only the first. It
     * returns null when there is no match or the geocoder throws IOException.
     */
    public Location getLocationFromAddress(String strAddress) {

        Geocoder coder = new Geocoder(getContext());
        List<Address> address;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();
            Location current = new Location("");
            current.setLatitude(location.getLatitude());
            current.setLongitude(location.getLongitude());

            return current;

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Loads the satellite-streets style, centres the camera on the stored position and draws
     * markers there, then requests nearby places. A new OkHttp client and Retrofit instance are
     * built on every call, which happens once at view creation and again on each resume that has a
     * fix.
     */
    public void getNearbyDataFromApiCall() {
        mapView.getMapboxMap().loadStyleUri(
                "mapbox://styles/mapbox/satellite-streets-v11",
                new StyleLoadedListener(1) // Add the lambda "Style.OnStyleLoaded" callback
        );

        MapboxMap mapboxMap = mapView.getMapboxMap();

        // Point.fromLngLat takes longitude first, the opposite order to the lat,lon string sent to
        // the API below. Zoom 14 frames a neighbourhood-sized area.
        mapboxMap.setCamera(new CameraOptions.Builder()
                .center(Point.fromLngLat(LocationHelper.Companion.getLongitude(), LocationHelper.Companion.getLatitude()))
                .zoom(14.0)
                .bearing(360.0)
                .build());

        //draw markers on location found
        NearbyMarkers.INSTANCE.addNearbyMarkersOnMap(LocationHelper.Companion.getLatitude(), LocationHelper.Companion.getLongitude(),requireActivity(),mapView);



        Calendar cal = Calendar.getInstance();
        // Produces an eight-digit year, month and day string for today's date in the device's
        // default time zone, which is passed as the version-date argument of the request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        String date = sdf.format(cal.getTime());

        // Logging stays off so the client credentials never reach the log.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain without writing anything to the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(loggingInterceptor);
        OkHttpClient okHttpClient = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ServerUrls.url("https://api.foursquare.com/v3/"));
        retrofitBuilder.client(okHttpClient);
        Gson gson = GsonHolder.gson;
        // The shared Gson instance must be set up before this runs; if it is missing, the method
        // throws here, before any request is sent.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

        FoursquarePlacesApi foursquarePlacesApi = retrofitBuilder.build()
                .create(FoursquarePlacesApi.class);
        // Query arguments: the two credential strings from resources, the position as "lat,lon",
        // today's date string, a result limit of "25", and the search radius from LocationHelper.
        Call<PlacesResponse> call = foursquarePlacesApi.getNearbyPlacesRandom(getString(R.string.client_id),
                getString(R.string.client_secret),
                LocationHelper.Companion.getLatitude()+","+ LocationHelper.Companion.getLongitude(),
                date,
                "25",
                LocationHelper.Companion.getRadius()
        );

        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly inside them.
        call.enqueue(new Callback<PlacesResponse>() {
            @Override
            public void onResponse(Call<PlacesResponse> call, Response<PlacesResponse> response) {
                if (response.isSuccessful()) {

                    PlacesResponse model = response.body();

                    // Both lists are emptied before refilling, so results from an older
                    // response are not mixed in. Only element 0 of the first-item list is read
                    // anywhere in this class.
                    if(LocationHelper.Companion.getListForLocationFragment()!=null)
                    {
                        LocationHelper.Companion.getListForLocationFragment().clear();
                        LocationHelper.Companion.getFirstItemForLocationFragment().clear();
                    }


                        Log.d("vcvcvcvcvc", "onResume NearBy Activity 555 : ");
                        // Result 0 goes into the first-item list and every later result goes into
                        // the other list, so 25 results become 1 + 24.
                        for (int i = 0; i < model.getResults().size(); i++) {

                            Log.d("vcvcvcvcvc", "onResume NearBy Activity 666 : ");

                            Log.d("vcvcvcvcvc", "onResponse NearBy isFirstItemOfList model!!.results[i] : " + model.getResults().get(i));


                            Log.d("vcvcvcvcvc", "onResponse 888 : ");
                            if (i == 0 && LocationHelper.Companion.getFirstItemForLocationFragment() != null) {
                                //to get details of single item
                                PlaceResult nearbyModel = model.getResults().get(0);
                                LocationHelper.Companion.getFirstItemForLocationFragment().add(nearbyModel);
                                Log.d("dgssdgdsgsdgsd", "onResponse firstItemForLocationFragment : " + LocationHelper.Companion.getFirstItemForLocationFragment().size());
                            }

                            Log.d("vcvcvcvcvc", "onResponse 999 : ");
                            if (i > 0) {
                                //to get other results for search
                                if (LocationHelper.Companion.getListForLocationFragment() != null) {
                                    PlaceResult nearbyModel = model.getResults().get(i);
                                    LocationHelper.Companion.getListForLocationFragment().add(nearbyModel);
                                    Log.d("dgssdgdsgsdgsd", "onResponse listForLocationFragment : " + LocationHelper.Companion.getListForLocationFragment().size());
                                }
                            }
                        }

                        //call the method after storing the results to show them in recyclerview
                        showSearchedDataInRecView();


                } else {
                    Log.d("vcvcvcvcvc", "onResponse NearBy : not isSuccessful");
                    // The fragment may already be detached when the reply arrives; in that case
                    // the toast is skipped.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Error! Please try again!", Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure is only logged; the screen keeps whatever it showed before, and no
            // toast appears.
            @Override
            public void onFailure(Call<PlacesResponse> call, Throwable t) {
                Log.d("vcvcvcvcvc", "onFailure NearBy: ");
            }


        });


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Handles only the search screen's OK result that carries data. The chosen GeoName stores its
     * coordinates as strings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

          if(requestCode == REQUEST_MAPBOX_PLACES_SEARCH && resultCode == Activity.RESULT_OK && data != null)
       {
           GeoName geoName = data.getParcelableExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS");

           if(geoName != null)
           {
                try
                {
                    // A coordinate string that cannot be parsed throws NumberFormatException; the
                    // catch logs it, and no navigation starts.
                    double searchedDestinationLatitude = Double.parseDouble(geoName.getLat());
                    double searchedDestinationLongitude = Double.parseDouble(geoName.getLng());


                    // The route runs from the stored current position to the picked place, and
                    // getRouteAndNavigate drops it if either end has a zero coordinate.
                    getRouteAndNavigate(LocationHelper.Companion.getLatitude(),LocationHelper.Companion.getLongitude(),searchedDestinationLatitude,searchedDestinationLongitude);

                }catch (Exception e) {
                    Log.e("dbhmfsdgjas","onActivityResult exception: "+e.getMessage());
                }
           }
       }


    }


    /**
     * Only the first permission and its first result are checked. When fine location is granted
     * and the GPS provider is on, data is fetched again whether or not the coordinates are set,
     * since both branches only log.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == LOCATION_PERM_CODE) {
            Log.d(TAG, "onRequestPermissionsResult: LOCATION_PERM_CODE");
            if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Log.d(TAG, "onRequestPermissionsResult: getLoc caled 739");
                    if (LocationHelper.Companion.getLatitude() != 0.0 && LocationHelper.Companion.getLongitude() != 0.0) {
                        Log.d(TAG, "onRequestPermissionsResult: map is annimated");
                    } else {


                        Log.d(TAG, "onRequestPermissionsResult: map is not annimated lat or lon 0.0");


                    }
                    getNearbyDataFromApiCall();
                } else {
                  // When GPS is off, the user is sent to the settings prompt instead, and no fetch
                  // happens.
                  GpsSettingsAlert.showSettingsAlert(getActivity());
                }


            }
        }


    }


    /**
     * Runs on every resume, so returning from search or navigation asks for a new location.
     */
    @Override
    public void onResume() {
        super.onResume();

        LocationHelper.Companion.get_location(getActivity(), new Runnable() {

            @Override
            public void run() {
                Log.d("dsfgsdgfsdgfsd", "run latitude: " + LocationHelper.Companion.getLatitude());
                Log.d("dsfgsdgfsdgfsd", "run longitude: " + LocationHelper.Companion.getLongitude());
                // A 0.0 latitude or longitude means no fix yet; the callback returns early and
                // leaves the progress card visible.
                if (LocationHelper.Companion.getLatitude() == 0.0 || LocationHelper.Companion.getLongitude() == 0.0) {
                    return;
                }

                // The progress card is hidden as soon as a usable fix exists, before the place
                // results arrive.
                progressBarCard.setVisibility(View.GONE);

                getNearbyDataFromApiCall();

            }
        });

    }

}
