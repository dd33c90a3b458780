/*
 * Shows a list of nearby places as rows with name, distance, a favorite heart and a navigate
 * button. Favorite state comes from an in-memory copy of the favorites database. That copy is
 * loaded in the constructor and reloaded after each add or successful delete, and every bind and
 * heart tap checks places against it by exact coordinates. The navigate button sends the current
 * location from LocationHelper and the place's coordinates to the navigationRoute activity as
 * intent extras. LocationHelper also decides whether distances read in kilometres or metres.
 */
package com.daldaren.nearbyplaces.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.nearmeplaces.aroundme.nearbyexplorer.R;
import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper;
import com.daldaren.nearbyplaces.Activities.navigateRoute.navigationRoute;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritePlace;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritesDatabase;

import java.util.ArrayList;

import models.PlaceResult;

public final class NearbyPlacesAdapter extends RecyclerView.Adapter<NearbyPlacesAdapter.NearbyPlaceViewHolder> {

    String TAG = "nearby";
    String query = "query";
    Context context;
    /**
     * Rows are read from this list by position, and getItemCount returns its size, so a null list
     * throws.
     */
    ArrayList<PlaceResult> dataholder;
    private FavoritesDatabase db;
    /**
     * Cached favorites that searchIfIsFavorite scans. It stays in step with the database only
     * because each add and successful delete reloads it.
     */
    private ArrayList<FavoritePlace> listOfFavoritePlacesDB = new ArrayList<>();
    Boolean isRoute = false;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Dialog dialog;
    public static final String FILE_PROVIDER_AUTHORITY = "com.daldaren.nearbyplaces";
    private Point origin;
    private Point destination;
    private DirectionsRoute currentRoute;
    private Activity activity;

    public NearbyPlacesAdapter(Context context, ArrayList<PlaceResult> dataholder, String query, Activity activity) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.dataholder = dataholder;
        this.query = query;
        this.activity = activity;
        // db must be assigned before generateListForFavotites runs, because that method reads from
        // it.
        db = new FavoritesDatabase(context);
        generateListForFavotites();
        // Preferences are opened in private mode under the MySharedPref file name, and an editor
        // is taken from them once.
        sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    @Override
    public int getItemCount() {
        return dataholder.size();
    }

    public void showDialogToShowLoading() {
        // Back presses and outside touches cannot dismiss it. The transparent background leaves
        // only the layout visible.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_to_show_loading);
        dialog.show();
    }

    @Override
    public void onBindViewHolder(NearbyPlaceViewHolder nearbyPlaceViewHolder, @SuppressLint("RecyclerView") int position) {
        nearbyPlaceViewHolder.tv_name.setText(dataholder.get(position).getName());
        // Kilometre mode truncates to whole metres, then divides. For example, a distance of
        // 1534.7 becomes 1534, then 1.534, and prints as "1.53 km Away"; String.format follows the
        // default locale, so the decimal separator can be a comma.
        if (LocationHelper.Companion.isKilometersSelected()) {
            nearbyPlaceViewHolder.tv_distance.setText(String.format("%.02f", dataholder.get(position).getDistance().intValue() / 1000.0f) + " km Away");
        } else {
            // Metre mode prints the distance object's own string form with no rounding.
            nearbyPlaceViewHolder.tv_distance.setText(dataholder.get(position).getDistance() + "m Away");
        }
        // The icon reflects the cached list at bind time, so a row whose coordinates exactly match
        // a saved favorite shows the filled heart.
        if (searchIfIsFavorite(dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude())) {
            nearbyPlaceViewHolder.iv_heart.setImageResource(R.drawable.ic_favorite_fill);
        } else {
            nearbyPlaceViewHolder.iv_heart.setImageResource(R.drawable.ic_favorite_unfill);
        }
        nearbyPlaceViewHolder.iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // search if already favorite or not
                if (searchIfIsFavorite(dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude())) {
                    // Only this place's latitude and longitude are used for the deletion. The icon
                    // and cache change only when the database reports a removal; otherwise both
                    // are left as they were.
                    FavoritePlace place = new FavoritePlace(dataholder.get(position).getName(), dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude(), dataholder.get(position).getDistance().intValue());
                    boolean isDeleted = deleteLocationFromFavorites(place.getLatitude(), place.getLongitude());
                    if (isDeleted) {
                        nearbyPlaceViewHolder.iv_heart.setImageResource(R.drawable.ic_favorite_unfill);
                        generateListForFavotites();
                    }
                } else {
                    FavoritePlace place = new FavoritePlace(dataholder.get(position).getName(), dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude(), dataholder.get(position).getDistance().intValue());
                    // addLocationIntoFavorites already reloads the cache, so the filled icon set
                    // here matches the cached state.
                    addLocationIntoFavorites(place);
                    nearbyPlaceViewHolder.iv_heart.setImageResource(R.drawable.ic_favorite_fill);
                }
            }
        });
        nearbyPlaceViewHolder.iv_navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The origin is whatever LocationHelper currently holds as the device position,
                // and the destination is this row's main geocode.
                getRouteAndNavigate(LocationHelper.Companion.getLatitude(), LocationHelper.Companion.getLongitude(), dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude());
            }
        });
    }

    @Override
    public NearbyPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates row_show_favorite_bottom_sheet, and the holder expects that layout to
        // contain all five ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_show_favorite_bottom_sheet, parent, false);
        return new NearbyPlaceViewHolder(view);
    }

    private void addLocationIntoFavorites(FavoritePlace place) {
        db.addNewLocationToFavorites(place);
        generateListForFavotites();

    }

    private boolean deleteLocationFromFavorites(Double latitude, Double longitude) {
        return db.deleteFromFavorites(latitude, longitude);
    }

    private void generateListForFavotites() {
        listOfFavoritePlacesDB.clear();
        // The cleared list is then replaced by the one the database returns, so the cache holds
        // exactly the result of getAllLocationsFromFavorites.
        listOfFavoritePlacesDB = db.getAllLocationsFromFavorites();
    }

    private void getRouteAndNavigate(Double currentLatitude, Double currentLongitude, Double destinationLatitude, Double destinationLongitude) {
        // If any of the four coordinates is exactly 0, nothing is launched and no message is
        // shown.
        if (currentLatitude != 0 && currentLongitude != 0 && destinationLatitude != 0 && destinationLongitude != 0) {
            // navigationRoute has to read these four doubles under the same extra keys used below.
            Intent intent = new Intent(context, navigationRoute.class);
            intent.putExtra("CurrentLatitude", currentLatitude);
            intent.putExtra("CurrentLongitude", currentLongitude);
            intent.putExtra("DestinationLatitude", destinationLatitude);
            intent.putExtra("DestinationLongitude", destinationLongitude);
            context.startActivity(intent);
        }
    }

    /**
     * Maps the stored mode 0, 1 or 2 to driving, cycling or walking. Any other value, for example
     * 5, falls back to driving.
     */
    private String getSelectedProfileFromSettings() {
        int driving0cycling1walking2 = LocationHelper.Companion.getDriving0cycling1walking2();
        Log.d(TAG, "setTravelingMode: driving0cycling1walking2 : " + driving0cycling1walking2);
        if (driving0cycling1walking2 == 0) {
            return "driving";
        } else if (driving0cycling1walking2 == 1) {
            return "cycling";
        } else if (driving0cycling1walking2 == 2) {
            return "walking";
        }
        return "driving";
    }

    public final class NearbyPlaceViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon, iv_navigate, iv_heart;
        TextView tv_name, tv_distance;

        public NearbyPlaceViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            iv_navigate = itemView.findViewById(R.id.iv_navigate);
        }
    }

    /**
     * Matching uses exact double equality on both coordinates and stops at the first hit. An empty
     * cache returns false, and a value differing only in the last decimal digit does not match.
     */
    private Boolean searchIfIsFavorite(double latitude, double longitude) {
        Boolean isFav = false;
        Log.d("srch", "searchIfIsFavorite ");
        for (FavoritePlace fav : listOfFavoritePlacesDB) {
            if (fav.getLatitude() == latitude && fav.getLongitude() == longitude) {
                Log.d("srch", "searchIfIsFavorite FOUNDDD");
                isFav = true;
                break;
            }
        }
        return isFav;
    }
}
