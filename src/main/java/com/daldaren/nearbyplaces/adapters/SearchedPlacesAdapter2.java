/*
 * Binds a list of place search results into rows that show a name, a distance, a favorite heart
 * and a navigate button. The favorite state comes from an in-memory copy of the favorites table.
 * That copy is loaded in the constructor and reloaded after each add or successful delete, so the
 * heart's click handler changes the database and the cache together. Tapping navigate sends the
 * current coordinates and the place's coordinates to the route screen, and the distance units
 * follow a shared kilometers setting read at each bind.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.nearmeplaces.aroundme.nearbyexplorer.R;
import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper;
import com.daldaren.nearbyplaces.Activities.navigateRoute.navigationRoute;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritePlace;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritesDatabase;

import markers.PlaceMarker;
import models.PlaceResult;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class SearchedPlacesAdapter2 extends RecyclerView.Adapter<SearchedPlacesAdapter2.ViewHolder> {

    Context context;
    Dialog dialog;
    ArrayList<PlaceResult> dataholder;
    Boolean isRoute=false;
    String TAG="searched";
    String query="query";
    private FavoritesDatabase db;
    /**
     * Cached copy of every stored favorite. searchIfIsFavorite reads only this list, so it must be
     * reloaded after any database change or the hearts show a stale state.
     */
    private ArrayList<FavoritePlace> listOfFavoritePlacesDB = new ArrayList<>();
    private DirectionsRoute currentRoute;
    private Point origin,destination;
    private Activity activity;
    PlaceMarker marker;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * The favorites database is opened before the cache is loaded, because
     * generateListForFavotites reads from db. The preferences store is opened and an editor
     * obtained here as well.
     */
    public SearchedPlacesAdapter2(Context context, ArrayList<PlaceResult> dataholder, String query, Activity activity) {
        this.context=context;
        dialog=new Dialog(context);
        this.dataholder=dataholder;
        this.query=query;
        this.activity= activity;
        db = new FavoritesDatabase(context);
        generateListForFavotites();
        sharedPreferences= context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    @Override
    public SearchedPlacesAdapter2.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_show_random_searched_places,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataholder.size();
    }

    /**
     * Shows a loading dialog with a transparent background that back and outside taps can't
     * dismiss. It reuses the single dialog built in the constructor.
     */
    public void showDialogToShowLoading(){

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_to_show_loading);
        dialog.show();

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, @SuppressLint("RecyclerView") int index) {


        holder.tv_name.setText(dataholder.get(index).getName());
        // The distance is in meters. With kilometers chosen it is divided by 1000 and shown to two
        // decimals, so 1234 becomes "1.23 km Away"; otherwise it shows as "1234m Away".
        if (LocationHelper.Companion.isKilometersSelected()) {
            holder.tv_distance.setText(String.format("%.02f",((float)(dataholder.get(index).getDistance())/1000))+" km Away");
        }else {
            holder.tv_distance.setText(dataholder.get(index).getDistance() + "m Away");
        }

        // The heart reflects whether the cache holds exactly these coordinates.
        if (searchIfIsFavorite(dataholder.get(index).getGeocodes().getMain().getLatitude(),
                dataholder.get(index).getGeocodes().getMain().getLongitude())){
            holder.iv_heart.setImageResource(R.drawable.ic_favorite_fill);
        }else {
            holder.iv_heart.setImageResource(R.drawable.ic_favorite_unfill);
        }

        // The click handlers use the position captured at bind time. The heart handler checks
        // membership again on each click, so it toggles from the cache's current state.
        holder.iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchIfIsFavorite(dataholder.get(index).getGeocodes().getMain().getLatitude(),
                        dataholder.get(index).getGeocodes().getMain().getLongitude())) {

                    FavoritePlace place = new FavoritePlace(dataholder.get(index).getName(),
                            dataholder.get(index).getGeocodes().getMain().getLatitude(),
                            dataholder.get(index).getGeocodes().getMain().getLongitude()
                            ,dataholder.get(index).getDistance());

                    // Only this place's coordinates are used for the delete. The icon and the
                    // cache change only when the database reports at least one row removed.
                    if (deleteLocationFromFavorites(place.getLatitude(), place.getLongitude())){
                        holder.iv_heart.setImageResource(R.drawable.ic_favorite_unfill);
                        generateListForFavotites();
                    }
                } else {
                    FavoritePlace place = new FavoritePlace(dataholder.get(index).getName(),
                            dataholder.get(index).getGeocodes().getMain().getLatitude(),
                            dataholder.get(index).getGeocodes().getMain().getLongitude()
                            ,dataholder.get(index).getDistance());

                    // addLocationIntoFavorites reloads the cache itself, so only the icon needs
                    // updating here.
                    addLocationIntoFavorites(place);
                    holder.iv_heart.setImageResource(R.drawable.ic_favorite_fill);
                }

            }
        });
        holder.iv_navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The origin is the last location held by LocationHelper and the destination is
                // this row's main geocode.
                getRouteAndNavigate(LocationHelper.Companion.getLatitude(),LocationHelper.Companion.getLongitude(),
                        dataholder.get(index).getGeocodes().getMain().getLatitude(),
                        dataholder.get(index).getGeocodes().getMain().getLongitude());
            }
        });


    }

    private void addLocationIntoFavorites(FavoritePlace place) {
        db.addNewLocationToFavorites(place);
        generateListForFavotites();
    }

    private boolean deleteLocationFromFavorites(Double lat, Double lon) {
        return db.deleteFromFavorites(lat,lon);
    }

    private void generateListForFavotites() {
        // Clears the old list, then swaps in the fresh list returned by the database, so the field
        // always refers to the latest query result.
        listOfFavoritePlacesDB.clear();
        listOfFavoritePlacesDB = db.getAllLocationsFromFavorites();
    }

    private void getRouteAndNavigate(Double currentLatitude, Double currentLongitude, Double destinationLatitude, Double destinationLongitude) {
        // A zero in any of the four coordinates is treated as no location, and the tap then does
        // nothing. Otherwise the values travel as Intent extras under fixed keys.
        if (currentLatitude!=0.0 && currentLongitude!=0.0 && destinationLatitude!=0.0 && destinationLongitude!=0.0){
            Intent intent=new Intent(context, navigationRoute.class);
            intent.putExtra("CurrentLatitude",currentLatitude);
            intent.putExtra("CurrentLongitude",currentLongitude);
            intent.putExtra("DestinationLatitude",destinationLatitude);
            intent.putExtra("DestinationLongitude",destinationLongitude);
            context.startActivity(intent);
        }
    }
    /**
     * Maps the stored profile code to a Directions profile: 0 is driving, 1 cycling and 2 walking.
     * Any other code keeps the default "driving".
     */
    private String getSelectedProfileFromSettings() {

        String profileToCalculateRouteWith="driving";
        int selectedProfile = LocationHelper.Companion.getDriving0cycling1walking2();
        if (selectedProfile == 0) {
            profileToCalculateRouteWith =DirectionsCriteria.PROFILE_DRIVING;
        } else if (selectedProfile == 1) {
            profileToCalculateRouteWith =DirectionsCriteria.PROFILE_CYCLING;
        } else if (selectedProfile == 2) {
            profileToCalculateRouteWith = DirectionsCriteria.PROFILE_WALKING;
        }
        return profileToCalculateRouteWith;
    }

    /**
     * Scans the cache linearly with exact double equality, so a place counts as a favorite only if
     * its stored coordinates match exactly. An empty cache returns false.
     */
    private Boolean searchIfIsFavorite(double latitude, double longitude) {
        Log.d("srch","searchIfIsFavorite ");
        boolean isFound= false;
        for (FavoritePlace place : listOfFavoritePlacesDB){
            if (place.getLatitude()==latitude && place.getLongitude()==longitude){
                Log.d("srch","searchIfIsFavorite FOUNDDD");
                isFound=true;
                break;
            }
        }
        return  isFound;
    }

    /**
     * Holds one row's views, looked up once when the row is inflated so that binding doesn't
     * search the layout again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        ImageView  iv_icon,iv_heart,iv_navigate;
        TextView tv_name ,tv_distance;

        public ViewHolder(View v) {
            super(v);

            iv_icon=v.findViewById(R.id.iv_icon);
            tv_name=v.findViewById(R.id.tv_name);
            tv_distance=v.findViewById(R.id.tv_distance);
            iv_heart=v.findViewById(R.id.iv_heart);
            iv_navigate=v.findViewById(R.id.iv_navigate);

        }


    }
}
