/*
 * Binds the place-search screen's layout into typed view fields. bind checks four children in
 * order and throws with the name of the first absent one. Both inflate overloads end in bind on
 * the inflated root.
 */
package app.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nearmeplaces.aroundme.nearbyexplorer.R;

import viewutil.ViewLookup;

/**
 * Holds the views of activity_search_places. Instances come only from bind or inflate, and every
 * field is non-null once built.
 */
public final class SearchPlacesBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout; getRoot and getRootLayout return
     * it.
     */
    private final ConstraintLayout rootView;

    public final ImageView delIcon;

    public final EditText editText;

    public final RecyclerView recyclerView;

    public final TextView textView4;

    private SearchPlacesBinding(ConstraintLayout rootView, ImageView delIcon, EditText editText,
            RecyclerView recyclerView, TextView textView4) {
        this.rootView = rootView;
        this.delIcon = delIcon;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.textView4 = textView4;
    }

    /**
     * Returns a binding only when del_icon, edit_text, recycler_view and textView4 are all found.
     * For example, with recycler_view absent, id is R.id.recycler_view when the chain falls
     * through, so the message names it and textView4 is never looked up. A root that is not a
     * ConstraintLayout fails the cast instead.
     */
    public static SearchPlacesBinding bind(View view) {
        // id tracks the lookup in progress so the exception names the first missing child.
        int id = R.id.del_icon;
        ImageView delIcon = ViewLookup.findChildViewById(view, R.id.del_icon);
        if (delIcon != null) {
            id = R.id.edit_text;
            EditText editText = ViewLookup.findChildViewById(view, R.id.edit_text);
            if (editText != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewLookup.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.textView4;
                    TextView textView4 = ViewLookup.findChildViewById(view, R.id.textView4);
                    if (textView4 != null) {
                        return new SearchPlacesBinding((ConstraintLayout) view, delIcon, editText,
                                recyclerView, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root is neither attached nor given layout params from a parent.
     */
    public static SearchPlacesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static SearchPlacesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent; attaching
        // happens below.
        View root = inflater.inflate(R.layout.activity_search_places, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
