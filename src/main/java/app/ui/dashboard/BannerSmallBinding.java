/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its child adContainer as a
 * typed field. inflate builds the view tree and hands the root to bind. bind looks up the child
 * and throws if it is absent, so a binding only exists with a non-null adContainer.
 */
package app.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nearmeplaces.aroundme.nearbyexplorer.R;

import viewutil.ViewLookup;

public final class BannerSmallBinding {
    private final LinearLayout rootView;

    public final LinearLayout adContainer;

    private BannerSmallBinding(LinearLayout rootView, LinearLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    public static BannerSmallBinding bind(View view) {
        // The cast of view to LinearLayout happens only after this lookup succeeds, so a missing
        // child is reported before a root of the wrong type would be.
        LinearLayout adContainer = ViewLookup.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            return new BannerSmallBinding((LinearLayout) view, adContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.adContainer)));
    }

    public static BannerSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called
     * directly on it.
     */
    public static BannerSmallBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params,
        // while returning the layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.nearby_my_banner_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }
}
