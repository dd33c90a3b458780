/*
 * Binds the inflated persistent bottom-sheet layout to typed fields for its handle image, category
 * text, guideline and recycler view. inflate creates the tree and passes the root to bind. bind
 * looks up each required child in a fixed order and either builds a binding or throws naming the
 * first absent ID. The root ConstraintLayout is stored twice, as rootView and as bottomSheet, so
 * both name the same object.
 */
package app.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.nearmeplaces.aroundme.nearbyexplorer.R;

import viewutil.ViewLookup;

public final class BottomSheetBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the one cast root for both constructor
     * parameters.
     */
    public final ConstraintLayout bottomSheet;

    public final ImageView bottomSheetHandle;

    public final TextView categoryName;

    public final Guideline guideline6;

    public final RecyclerView recviewShowBottomSheetPlaces;

    private BottomSheetBinding(ConstraintLayout rootView, ConstraintLayout bottomSheet,
            ImageView bottomSheetHandle, TextView categoryName, Guideline guideline6,
            RecyclerView recviewShowBottomSheetPlaces) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.bottomSheetHandle = bottomSheetHandle;
        this.categoryName = categoryName;
        this.guideline6 = guideline6;
        this.recviewShowBottomSheetPlaces = recviewShowBottomSheetPlaces;
    }

    public static BottomSheetBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        final ConstraintLayout bottomSheet = (ConstraintLayout) view;

        // id is set to the ID about to be looked up, so when a lookup returns null the nesting
        // falls through to the throw with that value. For example, if the handle is present but
        // categoryName is absent, id holds R.id.categoryName and the message names it.
        int id = R.id.bottom_sheet_handle;
        ImageView bottomSheetHandle = ViewLookup.findChildViewById(view, R.id.bottom_sheet_handle);
        if (bottomSheetHandle != null) {
            id = R.id.categoryName;
            TextView categoryName = ViewLookup.findChildViewById(view, R.id.categoryName);
            if (categoryName != null) {
                id = R.id.guideline6;
                Guideline guideline6 = ViewLookup.findChildViewById(view, R.id.guideline6);
                if (guideline6 != null) {
                    id = R.id.recview_show_bottom_sheet_places;
                    RecyclerView recviewShowBottomSheetPlaces = ViewLookup.findChildViewById(view, R.id.recview_show_bottom_sheet_places);
                    if (recviewShowBottomSheetPlaces != null) {
                        // Reached only when all four lookups returned non-null, so every child
                        // field of the binding is set.
                        return new BottomSheetBinding(bottomSheet, bottomSheet, bottomSheetHandle,
                                categoryName, guideline6, recviewShowBottomSheetPlaces);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than parent. The view is
        // added to parent manually only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_persistent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
