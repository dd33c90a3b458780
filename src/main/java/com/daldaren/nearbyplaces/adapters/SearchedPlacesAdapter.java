/*
 * Shows place search results, one row per PlaceResult, each with a name, a distance, a favorite
 * heart and a navigate button. It caches all stored favorites from FavoritesDatabase and compares
 * each result's main geocode coordinates against that cache to draw the heart. Tapping the heart
 * deletes or adds the place in the database and refreshes the cache either way, while the row
 * itself stays in the list. Tapping navigate opens navigationRoute with the device position and
 * the result's coordinates. The constructor, the cache refresh and each bind catch and print
 * exceptions instead of letting them propagate.
 */
package com.daldaren.nearbyplaces.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.List;

import models.PlaceResult;

public final class SearchedPlacesAdapter extends RecyclerView.Adapter<SearchedPlacesAdapter.SearchedViewHolder> {

    Context context;
    List<PlaceResult> dataholder;
    private DirectionsRoute currentRoute;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private ArrayList<FavoritePlace> listOfFavoritePlacesDB = new ArrayList<>();
    private FavoritesDatabase db;
    private Point origin;
    private Point destination;
    String TAG = "searched";

    private Dialog dialog;
    private Activity activity;
    Boolean isRoute = false;
    String query = "query";
    public static final String FILE_PROVIDER_AUTHORITY = "com.daldaren.nearbyplaces";



    public SearchedPlacesAdapter(Context context, List<PlaceResult> dataholder, Activity activity) {
        // Any exception is printed and the constructor returns with only the fields set before it.
        // For example, a null dataholder throws at the size log, after the database and cache are
        // already in place.
        try {
            this.context = context;
            this.dialog = new Dialog(context);
            this.dataholder = dataholder;
            this.activity = activity;
            this.db = new FavoritesDatabase(context);
            generateListForFavotites();
            sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();

            Log.d("bottom", "ShowBottomSheetPlacesAdapter: asjkasf " );

            Log.d("bottom", "getItemCount: dataholder.size() " + dataholder.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void addLocationIntoFavorites(FavoritePlace favoritePlace) {
        db.addNewLocationToFavorites(favoritePlace);
        generateListForFavotites();
    }

    private boolean deleteLocationFromFavorites(Double latitude, Double longitude) {
        return db.deleteFromFavorites(latitude, longitude);
    }

    /**
     * Clears the old cache and replaces it with the database's current list. If the read throws
     * after the clear, the cache is left empty, so every heart draws as not favorite.
     */
    private void generateListForFavotites() {
        try {

            listOfFavoritePlacesDB.clear();
            listOfFavoritePlacesDB = db.getAllLocationsFromFavorites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A value of exactly 0 in any of the four coordinates is treated as unknown, and the tap then
     * does nothing.
     */
    private void getRouteAndNavigate(Double currentLat, Double currentLng, Double destinationLat, Double destinationLng) {

        if (currentLat != 0 && currentLng != 0 && destinationLat != 0 && destinationLng != 0) {

            Intent _intent = new Intent(context, navigationRoute.class);

            _intent.putExtra("CurrentLatitude", currentLat);
            _intent.putExtra("CurrentLongitude", currentLng);
            _intent.putExtra("DestinationLatitude", destinationLat);
            _intent.putExtra("DestinationLongitude", destinationLng);
            context.startActivity(_intent);

        }

    }



    private void setMetersOrKilometers() {

    }

    /**
     * Scans the cached favorites linearly with exact double equality, so only identical stored
     * coordinates count as a match.
     */
    private Boolean searchIfIsFavorite(double latitude, double longitude) {

        for (FavoritePlace favoritePlace : listOfFavoritePlacesDB) {
            if ((favoritePlace.getLatitude() == latitude) && (favoritePlace.getLongitude() == longitude)) {
                return true;
            }
        }
        return false;

    }

    @Override
    public int getItemCount() {
        return dataholder.size();
    }


    @Override
    public void onBindViewHolder(SearchedViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception while binding, such as a result with null geocodes, is printed and stops
        // the bind partway, so the views not yet set keep whatever they showed before.
        try {

            holder.tv_name.setText(dataholder.get(position).getName());

            // The distance is cut to a whole number by intValue() before dividing, e.g. 1534 gives
            // 1.534, printed as "1.53 km Away". The meter branch prints getDistance() unconverted.
            if (LocationHelper.Companion.isKilometersSelected()) {
                holder.tv_distance.setText(String.format("%.02f", dataholder.get(position).getDistance().intValue() / 1000f) + " km Away");
            } else holder.tv_distance.setText(dataholder.get(position).getDistance() + "m Away");


            // The main geocode coordinates are also the ones stored when a result is favorited, so
            // this check compares like with like.
            if (searchIfIsFavorite(dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude())) {
                holder.iv_heart.setImageResource(R.drawable.ic_favorite_fill);
            } else {
                holder.iv_heart.setImageResource(R.drawable.ic_favorite_unfill);
            }


            holder.iv_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (searchIfIsFavorite(dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude())) {
                        FavoritePlace favoritePlace = new FavoritePlace(dataholder.get(position).getName(), dataholder.get(position).getGeocodes().getMain().getLatitude(),
                                dataholder.get(position).getGeocodes().getMain().getLongitude(), dataholder.get(position).getDistance());
                        // deleteLocationFromFavorites does not re-read the database, so the cache
                        // is refreshed here. The row stays in the list with an empty heart.
                        if (deleteLocationFromFavorites(favoritePlace.getLatitude(), favoritePlace.getLongitude())) {
                            holder.iv_heart.setImageResource(R.drawable.ic_favorite_unfill);
                            generateListForFavotites();
                        }
                    } else {
                        FavoritePlace favoritePlace = new FavoritePlace(dataholder.get(position).getName(),
                                dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude(), dataholder.get(position).getDistance());
                        // addLocationIntoFavorites refreshes the cache itself, so a second tap on
                        // this row takes the delete branch.
                        addLocationIntoFavorites(favoritePlace);
                        holder.iv_heart.setImageResource(R.drawable.ic_favorite_fill);

                    }

                }
            });


            holder.iv_navigate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Reads the current position from LocationHelper at tap time, and the
                    // destination from the result's main geocode.
                    getRouteAndNavigate(LocationHelper.Companion.getLatitude(), LocationHelper.Companion.getLongitude(),
                            dataholder.get(position).getGeocodes().getMain().getLatitude(), dataholder.get(position).getGeocodes().getMain().getLongitude());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public SearchedPlacesAdapter.SearchedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_show_random_searched_places, parent, false);
        return new SearchedViewHolder(view);

    }

    /**
     * Looks up the five row views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public final class SearchedViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_heart, iv_navigate, iv_icon;
        TextView tv_name, tv_distance;


        public SearchedViewHolder(View itemView) {

            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            iv_navigate = itemView.findViewById(R.id.iv_navigate);

        }
    }


}
