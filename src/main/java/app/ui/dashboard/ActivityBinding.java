/*
 * Binds the dashboard map screen's layout into typed view fields. bind looks the children up in a
 * fixed order, stops at the first missing one, and also builds the nested bottom-sheet binding
 * from the included view. Both inflate overloads inflate the layout and hand its root to bind, so
 * every path goes through the same checks.
 */
package app.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mapbox.maps.MapView;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import viewutil.ViewLookup;

/**
 * Holds the views of activity_show_nearby_markers. Instances come only from bind or inflate, and
 * every field is non-null once built.
 */
public final class ActivityBinding {
    /**
     * This is the view passed to bind, cast to CoordinatorLayout; getRoot and getRootLayout return
     * it.
     */
    private final CoordinatorLayout rootView;

    public final ImageView backpress;

    public final EditText etSearchLatlng;

    /**
     * Nested binding built by BottomSheetBinding.bind on the view with id includedBottomSheet.
     */
    public final BottomSheetBinding includedBottomSheet;

    public final ImageView ivSearch;

    public final ImageView ivSetRadiusAgain;

    public final MapView mapView;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    private ActivityBinding(CoordinatorLayout rootView, ImageView backpress, EditText etSearchLatlng,
            BottomSheetBinding includedBottomSheet, ImageView ivSearch, ImageView ivSetRadiusAgain,
            MapView mapView, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        this.rootView = rootView;
        this.backpress = backpress;
        this.etSearchLatlng = etSearchLatlng;
        this.includedBottomSheet = includedBottomSheet;
        this.ivSearch = ivSearch;
        this.ivSetRadiusAgain = ivSetRadiusAgain;
        this.mapView = mapView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    /**
     * Looks up each of the ten required children under view and returns a binding only when all
     * are found. The first null ends the chain and falls through to the throw. For example, if tv1
     * to tv3 exist but tv4 does not, id holds R.id.tv4 and the message names that resource. The
     * root itself must be a CoordinatorLayout, or the cast throws ClassCastException.
     */
    public static ActivityBinding bind(View view) {
        // id tracks the lookup in progress so the exception names the first missing child.
        int id = R.id.backpress;
        ImageView backpress = ViewLookup.findChildViewById(view, R.id.backpress);
        if (backpress != null) {
            id = R.id.et_search_latlng;
            EditText etSearchLatlng = ViewLookup.findChildViewById(view, R.id.et_search_latlng);
            if (etSearchLatlng != null) {
                id = R.id.includedBottomSheet;
                View includedView = ViewLookup.findChildViewById(view, R.id.includedBottomSheet);
                if (includedView != null) {
                    // The nested binding is built as soon as its view is found, before ivSearch
                    // and the rest are checked. Any failure inside BottomSheetBinding.bind
                    // therefore comes before theirs.
                    BottomSheetBinding includedBottomSheet = BottomSheetBinding.bind(includedView);
                    id = R.id.iv_search;
                    ImageView ivSearch = ViewLookup.findChildViewById(view, R.id.iv_search);
                    if (ivSearch != null) {
                        id = R.id.iv_set_radius_again;
                        ImageView ivSetRadiusAgain = ViewLookup.findChildViewById(view, R.id.iv_set_radius_again);
                        if (ivSetRadiusAgain != null) {
                            id = R.id.map_view;
                            MapView mapView = ViewLookup.findChildViewById(view, R.id.map_view);
                            if (mapView != null) {
                                id = R.id.tv1;
                                TextView tv1 = ViewLookup.findChildViewById(view, R.id.tv1);
                                if (tv1 != null) {
                                    id = R.id.tv2;
                                    TextView tv2 = ViewLookup.findChildViewById(view, R.id.tv2);
                                    if (tv2 != null) {
                                        id = R.id.tv3;
                                        TextView tv3 = ViewLookup.findChildViewById(view, R.id.tv3);
                                        if (tv3 != null) {
                                            id = R.id.tv4;
                                            TextView tv4 = ViewLookup.findChildViewById(view, R.id.tv4);
                                            if (tv4 != null) {
                                                return new ActivityBinding((CoordinatorLayout) view, backpress,
                                                        etSearchLatlng, includedBottomSheet, ivSearch, ivSetRadiusAgain,
                                                        mapView, tv1, tv2, tv3, tv4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. id still holds that view's id, and
        // getResourceName turns it into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must not be null when attachToParent is true, because addView is called on it. A
     * non-null parent also lets its layout params apply to the inflated root.
     */
    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent; attaching
        // happens below.
        View root = inflater.inflate(R.layout.activity_show_nearby_markers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRootLayout() {
        return rootView;
    }
}
