/*
 * Shows saved favorite places in a RecyclerView list, one row per FavoritePlace in dataholder,
 * each with a name, a distance, a heart toggle and a navigate button. The constructor opens
 * FavoritesDatabase and caches every stored favorite in listOfFavoritePlacesDB. onBindViewHolder
 * checks each row against that cache to pick the filled or empty heart. Tapping the heart deletes
 * or adds the place in the database; a deletion also removes the row from dataholder and, once the
 * list is empty, asks FavoriteFragment to show its placeholder. Tapping navigate opens the
 * navigationRoute activity with the device position from LocationHelper and the row's coordinates.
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
import com.daldaren.nearbyplaces.fragments.FavoriteFragment;

import java.util.ArrayList;

public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {

    String TAG = "nearby";
    Context context;
    ArrayList<FavoritePlace> dataholder;
    private DirectionsRoute currentRoute;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private ArrayList<FavoritePlace> listOfFavoritePlacesDB = new ArrayList<>();
    private FavoritesDatabase db;
    FavoriteFragment favoriteFragment;
    private Point origin;
    private Point destination;
    Dialog dialog;
    private Activity activity;
    Boolean isRoute = false;

    /**
     * db must be created before generateListForFavotites runs, because that method reads from it.
     * The Dialog is built once here and reused by showDialogToShowLoading.
     */
    public FavoritesAdapter(Context context, ArrayList<FavoritePlace> dataholder, Activity activity, FavoriteFragment favoriteFragment) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.dataholder = dataholder;
        this.favoriteFragment = favoriteFragment;
        this.activity = activity;
        this.db = new FavoritesDatabase(context);
        generateListForFavotites();
        sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }


    private void addLocationIntoFavorites(FavoritePlace favoritePlace) {
        db.addNewLocationToFavorites(favoritePlace);
        generateListForFavotites();
    }

    /**
     * Returns the database's result so the caller changes the UI only when a row was actually
     * removed. The cached list is not re-read here.
     */
    private boolean deleteLocationFromFavorites(Double latitude, Double longitude) {
        return db.deleteFromFavorites(latitude, longitude);
    }

    /**
     * Empties the old cached list, then points the field at a fresh list from the database, so
     * later favorite checks reflect what is stored at the time of this call.
     */
    private void generateListForFavotites() {
        listOfFavoritePlacesDB.clear();
        listOfFavoritePlacesDB = db.getAllLocationsFromFavorites();
    }


    private void getRouteAndNavigate(Double currentLat, Double currentLng, Double destinationLat, Double destinationLng) {

        // A value of exactly 0 in any of the four coordinates is treated as unknown, and the tap
        // then does nothing.
        if (currentLat != 0 && currentLng != 0 && destinationLat != 0 && destinationLng != 0) {

            Intent _intent = new Intent(context, navigationRoute.class);

            _intent.putExtra("CurrentLatitude", currentLat);
            _intent.putExtra("CurrentLongitude", currentLng);
            _intent.putExtra("DestinationLatitude", destinationLat);
            _intent.putExtra("DestinationLongitude", destinationLng);
            context.startActivity(_intent);

        }

    }

    /**
     * Maps the travel mode from LocationHelper: 0 gives "driving", 1 gives "cycling" and 2 gives
     * "walking"; any other value keeps the "driving" default.
     */
    private String getSelectedProfileFromSettings() {

        String profilename = "driving";
        int driving0cycling1walking2 = LocationHelper.Companion.getDriving0cycling1walking2();
        Log.d(TAG, "setTravelingMode: driving0cycling1walking2 : " + driving0cycling1walking2);
        if (driving0cycling1walking2 == 0) {
            profilename = "driving";
        } else if (driving0cycling1walking2 == 1) {
            profilename = "cycling";
        } else if (driving0cycling1walking2 == 2) {
            profilename = "walking";
        }
        return profilename;
    }

    /**
     * Scans the cached favorites linearly with exact double equality, so a place matches only when
     * both coordinates equal the stored values exactly.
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

    /**
     * Reuses the single Dialog from the constructor, so every call shows the same dialog instance.
     */
    public void showDialogToShowLoading() {
        dialog.setCancelable(false);
        // The background is fully transparent, so no default dialog background shows behind the
        // layout. Because the dialog is not cancelable, back and outside taps do not dismiss it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_to_show_loading);
        dialog.show();

    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        holder.tv_name.setText(dataholder.get(position).getName());

        // With kilometers chosen, the distance is divided by 1000 and printed to two decimals in
        // the default locale, e.g. 1534 becomes "1.53 km Away". Otherwise the raw value is
        // printed, e.g. "1534m Away".
        if (LocationHelper.Companion.isKilometersSelected()) {
            holder.tv_distance.setText(String.format("%.02f", dataholder.get(position).getDistance() / 1000.0f) + " km Away");
        } else
            holder.tv_distance.setText(dataholder.get(position).getDistance() + "m Away");


        // The icon is set on every bind because recycled holders may still show another row's
        // heart.
        if (searchIfIsFavorite(dataholder.get(position).getLatitude(), dataholder.get(position).getLongitude())) {
            holder.iv_heart.setImageResource(R.drawable.ic_favorite_fill);
        } else {
            holder.iv_heart.setImageResource(R.drawable.ic_favorite_unfill);
        }


        holder.iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The cache decides which way the toggle goes: a stored place is deleted, and any
                // other place is added.
                if (searchIfIsFavorite(dataholder.get(position).getLatitude(), dataholder.get(position).getLongitude())) {
                    FavoritePlace favoritePlace = new FavoritePlace(dataholder.get(position).getName(), dataholder.get(position).getLatitude(),
                            dataholder.get(position).getLongitude(), dataholder.get(position).getDistance());
                    if (deleteLocationFromFavorites(favoritePlace.getLatitude(), favoritePlace.getLongitude())) {
                        holder.iv_heart.setImageResource(R.drawable.ic_favorite_unfill);
                        // The row leaves dataholder only after the database delete succeeds.
                        // notifyDataSetChanged then rebinds every visible row, which attaches new
                        // listeners with the shifted positions.
                        dataholder.remove(position);
                        notifyDataSetChanged();
                        // When the last favorite is removed, the fragment swaps the empty list for
                        // its placeholder.
                        if (dataholder.size() == 0)
                            favoriteFragment.showPlaceHolder();
                    }
                } else {
                    FavoritePlace favoritePlace = new FavoritePlace(dataholder.get(position).getName(), dataholder.get(position).getLatitude(),
                            dataholder.get(position).getLongitude(), dataholder.get(position).getDistance());
                    // Adding re-reads the database into the cache, so the next check for this
                    // place finds it.
                    addLocationIntoFavorites(favoritePlace);
                    holder.iv_heart.setImageResource(R.drawable.ic_favorite_fill);

                }

            }
        });


        holder.iv_navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the current position from LocationHelper at tap time rather than at bind
                // time.
                getRouteAndNavigate(LocationHelper.Companion.getLatitude(),
                        LocationHelper.Companion.getLongitude(),
                        dataholder.get(position).getLatitude(),
                        dataholder.get(position).getLongitude());
            }
        });


    }

    @Override
    public FavoritesAdapter.FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_show_favorite, parent, false);
        return new FavoriteViewHolder(view);

    }

    /**
     * Looks up the four row views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public final class FavoriteViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_heart, iv_navigate;
        TextView tv_name, tv_distance;

        public FavoriteViewHolder(View itemView) {

            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            iv_navigate = itemView.findViewById(R.id.iv_navigate);

        }
    }


}
