/*
 * Shows the favorite places stored in FavoritesDatabase as a single-column list, or a placeholder
 * message when there are none. onCreateView inflates the layout and calls initViews, which opens
 * the database, finds the views and loads the list. It then calls showFavoritePlacesInGrid, which
 * picks between the list and the placeholder. A handler stops the skeleton shimmer 1000 ms after
 * creation. The adapter is handed this fragment, and the public showPlaceHolder switches to the
 * empty state after the list has been drawn.
 */
package com.daldaren.nearbyplaces.fragments;

import aglibs.loading.skeleton.layout.SkeletonConstraintLayout;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nearmeplaces.aroundme.nearbyexplorer.R;
import com.daldaren.nearbyplaces.adapters.FavoritesAdapter;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritePlace;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritesDatabase;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {


    private ArrayList<FavoritePlace> listForFavoritePlaces = new ArrayList<>();

    private FavoritesDatabase db;

    private FavoritesAdapter showFavoritePlacesAdapter;

    private SkeletonConstraintLayout clrecview;
    private RecyclerView rec_view_show_favs;
    private ConstraintLayout placeholder_no_loc_found_cl;
    private ImageView placeholder_no_loc_found;
    private TextView placeholder_no_loc_found_tv;
    private View view;

    private void generateListForFavotites() {
        listForFavoritePlaces.clear();
        // The field is replaced by whatever the database returns; the clear above only empties the
        // previous list object.
        listForFavoritePlaces = db.getAllLocationsFromFavorites();
    }

    private void initViews() {

        db = new FavoritesDatabase(getContext());
        placeholder_no_loc_found_cl = view.findViewById(R.id.placeholder_no_loc_found_cl);
        placeholder_no_loc_found_tv = view.findViewById(R.id.placeholder_no_loc_found_tv);
        clrecview = view.findViewById(R.id.clrecview);
        rec_view_show_favs = view.findViewById(R.id.rec_view_show_favs);

        // Must run after db is created on the first line of initViews.
        generateListForFavotites();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favorite, container, false);
        initViews();

        final Handler handler = new Handler();
        // delayed call on the skeleton layout once the list has been shown
        Runnable r = new Runnable() {
            public void run() {
                clrecview.stopShimmer();
            }
        };

        showFavoritePlacesInGrid();

        // The shimmer stops after 1000 ms whether the list or the placeholder is showing.
        handler.postDelayed(r, 1000);

        return view;
    }

    private static final String TAG = "favorite";

    private void showFavoritePlacesInGrid() {

        Log.d(TAG, "showFavoritePlacesInGrid: Starting Adapter");

        // An empty result shows the placeholder text and hides the list, so no adapter is created
        // in that case.
        if (listForFavoritePlaces.size()==0) {
            placeholder_no_loc_found_cl.setVisibility(View.VISIBLE);
            placeholder_no_loc_found_tv.setText(R.string.no_fav_locations_found);
            rec_view_show_favs.setVisibility(View.GONE);
        } else {
            placeholder_no_loc_found_cl.setVisibility(View.GONE);
            rec_view_show_favs.setVisibility(View.VISIBLE);

            // A span count of 1 makes the staggered grid a plain vertical list.
            rec_view_show_favs.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            showFavoritePlacesAdapter = new FavoritesAdapter(getContext(), listForFavoritePlaces, getActivity(),this);
            rec_view_show_favs.setAdapter(showFavoritePlacesAdapter);

        }
    }

    /**
     * Shows the same empty state as the size-0 branch, but leaves the current adapter attached to
     * the hidden list.
     */
    public void showPlaceHolder() {
        placeholder_no_loc_found_cl.setVisibility(View.VISIBLE);
        placeholder_no_loc_found_tv.setText(R.string.no_fav_locations_found);
        rec_view_show_favs.setVisibility(View.GONE);
    }
}
