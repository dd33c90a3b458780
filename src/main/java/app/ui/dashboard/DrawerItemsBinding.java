/*
 * Binds the inflated drawer layout to typed fields: one app-name TextView, seven
 * ConstraintLayouts, seven ImageViews, one more TextView and seven plain Views. inflate produces
 * the view tree and hands its root to bind. bind searches for all 23 required children in a fixed
 * nested order. It returns a binding only when every search succeeds, and otherwise throws an
 * exception naming the first ID not found. The fields are final and public, so callers read the
 * views directly. No state is kept beyond these references, and getRoot and getRootLayout both
 * return the stored root.
 */
package app.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nearmeplaces.aroundme.nearbyexplorer.R;

import viewutil.ViewLookup;

public final class DrawerItemsBinding {
    /**
     * Returned by getRoot and getRootLayout; it is the view passed to bind, cast to
     * ConstraintLayout only when the binding is built.
     */
    private final ConstraintLayout rootView;

    /**
     * First lookup in bind, so when several children are missing its ID is the one reported.
     */
    public final TextView drawerAppName;

    /**
     * The seven fields ending in Cl are looked up one after another right after drawerAppName, in
     * declaration order. Because the lookup result is assigned to a ConstraintLayout variable, a
     * view with one of these IDs but another class fails that assignment with ClassCastException
     * instead of reaching the missing-view message.
     */
    public final ConstraintLayout drawerConsentCl;

    public final ConstraintLayout drawerExitCl;

    public final ConstraintLayout drawerHomeCl;

    public final ConstraintLayout drawerMoreappsCl;

    public final ConstraintLayout drawerPrivacypolicyCl;

    public final ConstraintLayout drawerRateusCl;

    public final ConstraintLayout drawerShareCl;

    /**
     * imageView through imageViewConsent are seven ImageViews, searched in declaration order after
     * all the ConstraintLayouts.
     */
    public final ImageView imageView;

    public final ImageView imageView1;

    public final ImageView imageView11;

    public final ImageView imageView111;

    public final ImageView imageView1111;

    public final ImageView imageView1111a;

    public final ImageView imageViewConsent;

    public final TextView textView2;

    /**
     * view2 through viewConsent are typed as plain View, so any view class carrying these IDs
     * satisfies the lookup; only presence is checked.
     */
    public final View view2;

    public final View view2a;

    public final View view2b;

    public final View view2c;

    public final View view2d;

    public final View view2da;

    public final View viewConsent;

    /**
     * Private, so bind is the only way to obtain an instance, and it calls this only after every
     * child lookup returned non-null. The constructor just stores references and performs no
     * lookup or validation of its own.
     */
    private DrawerItemsBinding(ConstraintLayout rootView, TextView drawerAppName,
            ConstraintLayout drawerConsentCl, ConstraintLayout drawerExitCl,
            ConstraintLayout drawerHomeCl, ConstraintLayout drawerMoreappsCl,
            ConstraintLayout drawerPrivacypolicyCl, ConstraintLayout drawerRateusCl,
            ConstraintLayout drawerShareCl, ImageView imageView, ImageView imageView1,
            ImageView imageView11, ImageView imageView111, ImageView imageView1111,
            ImageView imageView1111a, ImageView imageViewConsent, TextView textView2, View view2,
            View view2a, View view2b, View view2c, View view2d, View view2da, View viewConsent) {
        this.rootView = rootView;
        this.drawerAppName = drawerAppName;
        this.drawerConsentCl = drawerConsentCl;
        this.drawerExitCl = drawerExitCl;
        this.drawerHomeCl = drawerHomeCl;
        this.drawerMoreappsCl = drawerMoreappsCl;
        this.drawerPrivacypolicyCl = drawerPrivacypolicyCl;
        this.drawerRateusCl = drawerRateusCl;
        this.drawerShareCl = drawerShareCl;
        this.imageView = imageView;
        this.imageView1 = imageView1;
        this.imageView11 = imageView11;
        this.imageView111 = imageView111;
        this.imageView1111 = imageView1111;
        this.imageView1111a = imageView1111a;
        this.imageViewConsent = imageViewConsent;
        this.textView2 = textView2;
        this.view2 = view2;
        this.view2a = view2a;
        this.view2b = view2b;
        this.view2c = view2c;
        this.view2d = view2d;
        this.view2da = view2da;
        this.viewConsent = viewConsent;
    }

    /**
     * Performs up to 23 lookups under view, each nested inside the success of the previous one.
     * Lookups stop at the first null, and later IDs are never searched. For example, if
     * drawerExitCl is missing, only three searches run and the other 20 are skipped.
     */
    public static DrawerItemsBinding bind(View view) {
        // id is reassigned before each lookup so that, on failure, it holds the child that was not
        // found. Reordering the lookups changes which ID is reported when more than one is absent.
        int id = R.id.drawer_app_name;
        TextView drawerAppName = ViewLookup.findChildViewById(view, R.id.drawer_app_name);
        if (drawerAppName != null) {
            id = R.id.drawer_consent_cl;
            ConstraintLayout drawerConsentCl = ViewLookup.findChildViewById(view, R.id.drawer_consent_cl);
            if (drawerConsentCl != null) {
                id = R.id.drawer_exit_cl;
                ConstraintLayout drawerExitCl = ViewLookup.findChildViewById(view, R.id.drawer_exit_cl);
                if (drawerExitCl != null) {
                    id = R.id.drawer_home_cl;
                    ConstraintLayout drawerHomeCl = ViewLookup.findChildViewById(view, R.id.drawer_home_cl);
                    if (drawerHomeCl != null) {
                        id = R.id.drawer_moreapps_cl;
                        ConstraintLayout drawerMoreappsCl = ViewLookup.findChildViewById(view, R.id.drawer_moreapps_cl);
                        if (drawerMoreappsCl != null) {
                            id = R.id.drawer_privacypolicy_cl;
                            ConstraintLayout drawerPrivacypolicyCl = ViewLookup.findChildViewById(view, R.id.drawer_privacypolicy_cl);
                            if (drawerPrivacypolicyCl != null) {
                                id = R.id.drawer_rateus_cl;
                                ConstraintLayout drawerRateusCl = ViewLookup.findChildViewById(view, R.id.drawer_rateus_cl);
                                if (drawerRateusCl != null) {
                                    id = R.id.drawer_share_cl;
                                    ConstraintLayout drawerShareCl = ViewLookup.findChildViewById(view, R.id.drawer_share_cl);
                                    if (drawerShareCl != null) {
                                        id = R.id.imageView;
                                        // The checks switch here from ConstraintLayouts to
                                        // ImageViews; a null at any level still skips every
                                        // remaining lookup and goes straight to the throw.
                                        ImageView imageView = ViewLookup.findChildViewById(view, R.id.imageView);
                                        if (imageView != null) {
                                            id = R.id.imageView1;
                                            ImageView imageView1 = ViewLookup.findChildViewById(view, R.id.imageView1);
                                            if (imageView1 != null) {
                                                id = R.id.imageView11;
                                                ImageView imageView11 = ViewLookup.findChildViewById(view, R.id.imageView11);
                                                if (imageView11 != null) {
                                                    id = R.id.imageView111;
                                                    ImageView imageView111 = ViewLookup.findChildViewById(view, R.id.imageView111);
                                                    if (imageView111 != null) {
                                                        id = R.id.imageView1111;
                                                        ImageView imageView1111 = ViewLookup.findChildViewById(view, R.id.imageView1111);
                                                        if (imageView1111 != null) {
                                                            id = R.id.imageView1111a;
                                                            ImageView imageView1111a = ViewLookup.findChildViewById(view, R.id.imageView1111a);
                                                            if (imageView1111a != null) {
                                                                id = R.id.imageViewConsent;
                                                                ImageView imageViewConsent = ViewLookup.findChildViewById(view, R.id.imageViewConsent);
                                                                if (imageViewConsent != null) {
                                                                    id = R.id.textView2;
                                                                    TextView textView2 = ViewLookup.findChildViewById(view, R.id.textView2);
                                                                    if (textView2 != null) {
                                                                        id = R.id.view2;
                                                                        // The seven plain-View lookups follow; reaching the
                                                                        // last of them, viewConsent, means all 22 earlier
                                                                        // IDs were found.
                                                                        View view2 = ViewLookup.findChildViewById(view, R.id.view2);
                                                                        if (view2 != null) {
                                                                            id = R.id.view2a;
                                                                            View view2a = ViewLookup.findChildViewById(view, R.id.view2a);
                                                                            if (view2a != null) {
                                                                                id = R.id.view2b;
                                                                                View view2b = ViewLookup.findChildViewById(view, R.id.view2b);
                                                                                if (view2b != null) {
                                                                                    id = R.id.view2c;
                                                                                    View view2c = ViewLookup.findChildViewById(view, R.id.view2c);
                                                                                    if (view2c != null) {
                                                                                        id = R.id.view2d;
                                                                                        View view2d = ViewLookup.findChildViewById(view, R.id.view2d);
                                                                                        if (view2d != null) {
                                                                                            id = R.id.view2da;
                                                                                            View view2da = ViewLookup.findChildViewById(view, R.id.view2da);
                                                                                            if (view2da != null) {
                                                                                                id = R.id.viewConsent;
                                                                                                View viewConsent = ViewLookup.findChildViewById(view, R.id.viewConsent);
                                                                                                if (viewConsent != null) {
                                                                                                    // The root is cast only at this point, so a root of
                                                                                                    // another type throws ClassCastException only after
                                                                                                    // all 23 children were found. That is a different
                                                                                                    // exception from the missing-view one below.
                                                                                                    return new DrawerItemsBinding((ConstraintLayout) view, drawerAppName, drawerConsentCl, drawerExitCl, drawerHomeCl,
                                                                                                            drawerMoreappsCl, drawerPrivacypolicyCl, drawerRateusCl, drawerShareCl, imageView, imageView1, imageView11, imageView111,
                                                                                                            imageView1111, imageView1111a, imageViewConsent, textView2, view2, view2a, view2b, view2c, view2d, view2da,
                                                                                                            viewConsent);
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the tracked integer
        // id into its full package:type/entry resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a container and is not
     * attached anywhere.
     */
    public static DrawerItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed as View for callers that need only a View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView is called on it
     * directly.
     */
    public static DrawerItemsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself, which
        // bind requires. With true it would return parent instead. A non-null parent is still used
        // to generate the root's layout params.
        View root = inflater.inflate(R.layout.layout_drawer_items, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, root has already been placed
            // in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the field set at construction; the view is not looked up again.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
