/*
 * Binds the views of the activity_dashboard layout to typed final fields, so callers reach each
 * view without their own id lookups. The two inflate methods build the view tree from that layout
 * and pass its root to bind. bind can also be called alone on a tree that was inflated elsewhere.
 * bind looks up each required id in a fixed order and keeps the id of the current lookup in a
 * local, so the first lookup that returns null ends in a NullPointerException naming that id.
 * Along the way it casts the root to DrawerLayout and builds the nested DrawerItemsBinding and
 * BannerSmallBinding, then passes every reference to the private constructor, which stores each
 * one once.
 */
package app.ui.dashboard;

import aglibs.loading.skeleton.layout.SkeletonConstraintLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import viewutil.ViewLookup;

/**
 * Holds references into one inflated dashboard tree and nothing else. The constructor is private,
 * so instances come only from bind, which inflate also goes through. Every field is final and
 * assigned exactly once, so a binding stays tied to the tree it was built on. A new tree needs a
 * new call to bind or inflate, and the old binding keeps pointing at the old views.
 */
public final class ActivityDashboardBinding {
    /**
     * The root of the bound tree, kept private and exposed through getRoot. bind passes the same
     * DrawerLayout object here and to the public drawerLayout field, so both always name one view.
     */
    private final DrawerLayout rootView;
    /**
     * Holds the view with id bannerConstrait. It is the first id bind checks, so when it is absent
     * the exception names it even if later views are also absent.
     */
    public final ConstraintLayout bannerConstrait;
    /**
     * Holds the view with id bottomAppBar, the second lookup in bind.
     */
    public final BottomAppBar bottomAppBar;
    /**
     * Holds the view with id cardView2, although the constructor parameter that fills it is named
     * cardView. The parameter named cardView2 fills cvDirection instead.
     */
    public final CardView cardView2;
    /**
     * Holds the view with id cl_favourite. Each cl field below is filled from one of the
     * ConstraintLayout parameters in declaration order.
     */
    public final ConstraintLayout clFavourite;
    /**
     * Holds the view with id cl_left, which the constructor receives as constraintLayout3.
     */
    public final ConstraintLayout clLeft;
    public final ConstraintLayout clLocFoundCount;
    /**
     * Holds the view with id cl_navigate, which the constructor receives as constraintLayout5.
     */
    public final ConstraintLayout clNavigate;
    public final ConstraintLayout clRight;
    /**
     * Holds the view whose id is also constraintLayout. In bind this is the local
     * constraintLayout7, not the local named constraintLayout, which holds bannerConstrait.
     */
    public final ConstraintLayout constraintLayout;
    /**
     * Holds the view with id constraintLayoutBottom23, the last ConstraintLayout checked before
     * the container lookup.
     */
    public final ConstraintLayout constraintLayoutBottom23;
    /**
     * Holds the FrameLayout with id container. It is found by id like the other views, and nothing
     * is added to it here.
     */
    public final FrameLayout container;
    /**
     * Holds the view with id cv_direction. The constructor parameter for it is named cardView2,
     * which matches a different field's name.
     */
    public final CardView cvDirection;
    /**
     * Holds the view with id cv_favourite. Its lookup is the last one before bind casts the root.
     */
    public final CardView cvFavourite;
    /**
     * The same object as rootView. It is not found by id: bind casts the view it was given and
     * passes that object to both constructor slots.
     */
    public final DrawerLayout drawerLayout;
    /**
     * Holds the view with id fab_voiceSearch, the first lookup after the root cast.
     */
    public final FloatingActionButton fabVoiceSearch;
    /**
     * The six Guideline fields are filled from the parameters guideline to guideline6 in order.
     * This one takes guideline, found under R.id.guideline2.
     */
    public final Guideline guideline2;
    public final Guideline guideline2a;
    public final Guideline guideline33;
    public final Guideline guideline33a;
    /**
     * Filled from parameter guideline5, found under R.id.guideline33aright. Every guideline is a
     * required lookup, so a layout without any one of them fails to bind.
     */
    public final Guideline guideline33aright;
    public final Guideline guideline33asd;
    /**
     * A nested binding rather than a view. DrawerItemsBinding.bind builds it from the view with id
     * includedLayout, and its own fields reach the views inside that included layout.
     */
    public final DrawerItemsBinding includedLayout;
    /**
     * Holds the view with id iv_drawer, the first ImageView looked up.
     */
    public final ImageView ivDrawer;
    public final ImageView ivExplore;
    public final ImageView ivFavorite;
    /**
     * Holds iv_heart, while ivHeart2 and ivHeartFirst below hold iv_heart2 and iv_heart_first, in
     * that lookup order.
     */
    public final ImageView ivHeart;
    public final ImageView ivHeart2;
    public final ImageView ivHeartFirst;
    /**
     * Holds the view with id iv_icon_, with the trailing underscore, while ivIcon1 holds iv_icon.
     * Swapping the two in bind would swap which image each field controls without any compile
     * error.
     */
    public final ImageView ivIcon;
    /**
     * Holds the view with id iv_icon. It is looked up right after iv_icon_ and reaches the
     * constructor as imageView8.
     */
    public final ImageView ivIcon1;
    /**
     * Holds the view with id iv_icon_11, and ivIcon112 below holds iv_icon_112. Both ids keep the
     * underscore that the field names drop.
     */
    public final ImageView ivIcon11;
    public final ImageView ivIcon112;
    /**
     * Holds the view with id iv_icon2, which has no underscore. It is looked up after iv_icon_112,
     * not next to iv_icon.
     */
    public final ImageView ivIcon2;
    public final ImageView ivLocation;
    /**
     * Holds iv_navigate, while ivNavigate11 and ivNavigate112 hold iv_navigate11 and
     * iv_navigate112. These ids have no underscore before the digits.
     */
    public final ImageView ivNavigate;
    public final ImageView ivNavigate11;
    public final ImageView ivNavigate112;
    /**
     * Holds the view with id iv_setting, the last of the consecutive ImageView lookups before the
     * LinearLayouts.
     */
    public final ImageView ivSetting;
    /**
     * The five LinearLayout fields are filled in order from linearLayout to linearLayout5, found
     * under ll_explore, ll_favorite, ll_loc_found_distance, ll_location and ll_setting.
     */
    public final LinearLayout llExplore;
    public final LinearLayout llFavorite;
    public final LinearLayout llLocFoundDistance;
    public final LinearLayout llLocation;
    public final LinearLayout llSetting;
    /**
     * Holds the view with id mainCoordinatorlayout. It is looked up like any child, not treated as
     * a root.
     */
    public final CoordinatorLayout mainCoordinatorlayout;
    /**
     * Holds the view with id map_view_img. In bind it is the local imageView17, but it reaches the
     * constructor parameter imageView18 by position, because the constructor's ImageView numbering
     * skips 17.
     */
    public final ImageView mapViewImg;
    /**
     * Holds the view with id mapboxPlacesSearch_cl, which the constructor receives as
     * constraintLayout9, its last ConstraintLayout parameter.
     */
    public final ConstraintLayout mapboxPlacesSearchCl;
    /**
     * Holds the view with id mapboxPlacesSearch_iv. bind's local imageView18 lands in the
     * constructor parameter imageView19.
     */
    public final ImageView mapboxPlacesSearchIv;
    /**
     * Holds the view with id mapboxPlacesSearch_tv. It takes the first TextView parameter,
     * textView, so every tv field below is filled from a parameter numbered one higher than its
     * place among the tv fields.
     */
    public final TextView mapboxPlacesSearchTv;
    /**
     * Holds the NavigationView with id navmenu. It is a separate lookup from includedLayout, and
     * each is checked on its own.
     */
    public final NavigationView navmenu;
    /**
     * Holds the view with id skeleton_shimmer_dashboard, typed as the SkeletonConstraintLayout
     * from the aglibs library. A plain ConstraintLayout under that id would not have this type.
     */
    public final SkeletonConstraintLayout skeletonShimmerDashboard;
    /**
     * A nested binding built by BannerSmallBinding.bind from the view with id smallAd, and stored
     * as that binding rather than as the view.
     */
    public final BannerSmallBinding smallAd;
    /**
     * The thirteen TextView fields from tvDistance to tvSetting are filled in order from textView2
     * to textView14. Each is found under the matching tv_ id, for example tvLocFoundCount from
     * tv_loc_found_count through textView7.
     */
    public final TextView tvDistance;
    public final TextView tvDistance2;
    public final TextView tvExplore;
    public final TextView tvFavorite;
    public final TextView tvFavouriteText;
    public final TextView tvLocFoundCount;
    public final TextView tvLocFoundDistance;
    public final TextView tvLocFoundName;
    public final TextView tvLocation;
    /**
     * Holds tv_name, and tvName2 below holds tv_name2. Each is a separate required lookup.
     */
    public final TextView tvName;
    public final TextView tvName2;
    public final TextView tvNavigateText;
    public final TextView tvSetting;

    /**
     * Private and called only from bind. Java matches arguments by position and most parameters
     * share a type, so swapping two ConstraintLayout or TextView arguments at the call still
     * compiles but puts views in the wrong fields. To add a view, put its parameter, its
     * assignment and its argument at the same position in all three lists. Parameter names do not
     * follow field names; for example, cardView fills cardView2 and cardView2 fills cvDirection.
     */
    private ActivityDashboardBinding(DrawerLayout drawerLayout, ConstraintLayout constraintLayout, BottomAppBar bottomAppBar, CardView cardView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, FrameLayout frameLayout, CardView cardView2, CardView cardView3, DrawerLayout drawerLayout2, FloatingActionButton floatingActionButton, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, DrawerItemsBinding drawerItemsBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, CoordinatorLayout coordinatorLayout, ImageView imageView18, ConstraintLayout constraintLayout9, ImageView imageView19, TextView textView, NavigationView navigationView, SkeletonConstraintLayout skeletonConstraintLayout, BannerSmallBinding bannerSmallBinding, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14) {
        // bind supplies one DrawerLayout for both drawerLayout and drawerLayout2, so rootView and
        // the public drawerLayout field end up as the same object.
        this.rootView = drawerLayout;
        this.bannerConstrait = constraintLayout;
        this.bottomAppBar = bottomAppBar;
        // Parameter cardView, which bind found under R.id.cardView2, goes into the field that
        // shares that id's name.
        this.cardView2 = cardView;
        this.clFavourite = constraintLayout2;
        this.clLeft = constraintLayout3;
        this.clLocFoundCount = constraintLayout4;
        this.clNavigate = constraintLayout5;
        this.clRight = constraintLayout6;
        // The seventh ConstraintLayout parameter fills the field named constraintLayout, and
        // constraintLayout8 fills constraintLayoutBottom23.
        this.constraintLayout = constraintLayout7;
        this.constraintLayoutBottom23 = constraintLayout8;
        this.container = frameLayout;
        // Parameter cardView2 holds the cv_direction view, and cardView3 on the next line holds
        // cv_favourite.
        this.cvDirection = cardView2;
        this.cvFavourite = cardView3;
        this.drawerLayout = drawerLayout2;
        this.fabVoiceSearch = floatingActionButton;
        this.guideline2 = guideline;
        this.guideline2a = guideline2;
        this.guideline33 = guideline3;
        this.guideline33a = guideline4;
        this.guideline33aright = guideline5;
        this.guideline33asd = guideline6;
        // The nested DrawerItemsBinding is stored as bind produced it. The constructor builds
        // nothing from the included view itself.
        this.includedLayout = drawerItemsBinding;
        this.ivDrawer = imageView;
        this.ivExplore = imageView2;
        this.ivFavorite = imageView3;
        this.ivHeart = imageView4;
        this.ivHeart2 = imageView5;
        this.ivHeartFirst = imageView6;
        // imageView7 is the view bind found under iv_icon_, and imageView8 on the next line is the
        // one found under iv_icon.
        this.ivIcon = imageView7;
        this.ivIcon1 = imageView8;
        this.ivIcon11 = imageView9;
        this.ivIcon112 = imageView10;
        this.ivIcon2 = imageView11;
        this.ivLocation = imageView12;
        this.ivNavigate = imageView13;
        this.ivNavigate11 = imageView14;
        this.ivNavigate112 = imageView15;
        this.ivSetting = imageView16;
        this.llExplore = linearLayout;
        this.llFavorite = linearLayout2;
        this.llLocFoundDistance = linearLayout3;
        this.llLocation = linearLayout4;
        this.llSetting = linearLayout5;
        this.mainCoordinatorlayout = coordinatorLayout;
        // Parameter imageView18 receives bind's local imageView17, the map_view_img view. The next
        // ImageView assignment then takes imageView19 for mapboxPlacesSearchIv.
        this.mapViewImg = imageView18;
        this.mapboxPlacesSearchCl = constraintLayout9;
        this.mapboxPlacesSearchIv = imageView19;
        // The first TextView parameter goes to mapboxPlacesSearchTv. This is why the tv fields
        // start at textView2.
        this.mapboxPlacesSearchTv = textView;
        this.navmenu = navigationView;
        this.skeletonShimmerDashboard = skeletonConstraintLayout;
        // The nested BannerSmallBinding for the smallAd view, passed from bind's local bind2.
        this.smallAd = bannerSmallBinding;
        // tvDistance takes textView2, and each following tv field takes the next number, up to
        // tvSetting with textView14.
        this.tvDistance = textView2;
        this.tvDistance2 = textView3;
        this.tvExplore = textView4;
        this.tvFavorite = textView5;
        this.tvFavouriteText = textView6;
        this.tvLocFoundCount = textView7;
        this.tvLocFoundDistance = textView8;
        this.tvLocFoundName = textView9;
        this.tvLocation = textView10;
        this.tvName = textView11;
        this.tvName2 = textView12;
        this.tvNavigateText = textView13;
        this.tvSetting = textView14;
    }

    /**
     * Returns the DrawerLayout that bind was given, as the same object that is held in
     * drawerLayout. When inflate ran with attachToParent false, this root has no parent yet, and
     * the caller must add it somewhere for it to be shown.
     */
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
     * layout params from the root element's layout attributes, so whatever later adds the root
     * must supply them. A layout that lacks a required view fails here the same way as in the
     * three-argument form.
     */
    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies the layout params for the root and, when attachToParent is true, becomes its
     * parent. parent may be null only when attachToParent is false.
     */
    public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. Passing the parent still lets
        // the inflater build layout params for the root that suit the parent's type. With true,
        // the call would return the parent itself, and bind would then search the parent and cast
        // it instead of the inflated DrawerLayout.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        // The root is attached by hand so that the view handed to bind is always the inflated
        // DrawerLayout. Attaching to a null parent fails here with a NullPointerException
        // before any binding happens.
        if (attachToParent) {
            // addView runs before bind. So if bind throws, the root stays attached to parent even
            // though no binding is returned.
            parent.addView(root);
        }
        // bind is handed the inflated root, not parent, so its lookups search the dashboard tree,
        // and its DrawerLayout cast applies to the root element of activity_dashboard.
        return bind(root);
    }

    /**
     * Builds a binding from a tree already inflated from activity_dashboard, and view must be that
     * tree's root DrawerLayout. Each id is looked up in turn inside its own nested if. A null at
     * any step skips the rest of that block and every enclosing one and falls through to the throw
     * at the end, so the only return is the constructor call in the innermost block. Binding only
     * reads the tree; it sets no view property.
     */
    public static ActivityDashboardBinding bind(View view) {
        // i always holds the id of the lookup in progress, set just before the lookup so that a
        // null result makes the throw name that id. For example, if tv_name is missing, i was last
        // set to R.id.tv_name, and the message ends in the resource name for tv_name, not for
        // tv_location, which was checked just before it.
        int i = R.id.bannerConstrait;
        // Lookups run in this fixed order and stop at the first null, so when several views are
        // missing only the first is reported. With both cl_left and tv_setting missing, the
        // message names cl_left.
        ConstraintLayout constraintLayout = ViewLookup.findChildViewById(view, R.id.bannerConstrait);
        if (constraintLayout != null) {
            i = R.id.bottomAppBar;
            BottomAppBar bottomAppBar = ViewLookup.findChildViewById(view, R.id.bottomAppBar);
            if (bottomAppBar != null) {
                i = R.id.cardView2;
                // The local named cardView here holds the view with id cardView2 and later fills
                // the field cardView2. The local named cardView2 a few steps below holds
                // cv_direction.
                CardView cardView = ViewLookup.findChildViewById(view, R.id.cardView2);
                if (cardView != null) {
                    i = R.id.cl_favourite;
                    ConstraintLayout constraintLayout2 = ViewLookup.findChildViewById(view, R.id.cl_favourite);
                    if (constraintLayout2 != null) {
                        i = R.id.cl_left;
                        ConstraintLayout constraintLayout3 = ViewLookup.findChildViewById(view, R.id.cl_left);
                        if (constraintLayout3 != null) {
                            i = R.id.cl_loc_found_count;
                            ConstraintLayout constraintLayout4 = ViewLookup.findChildViewById(view, R.id.cl_loc_found_count);
                            if (constraintLayout4 != null) {
                                i = R.id.cl_navigate;
                                ConstraintLayout constraintLayout5 = ViewLookup.findChildViewById(view, R.id.cl_navigate);
                                if (constraintLayout5 != null) {
                                    i = R.id.cl_right;
                                    ConstraintLayout constraintLayout6 = ViewLookup.findChildViewById(view, R.id.cl_right);
                                    if (constraintLayout6 != null) {
                                        i = R.id.constraintLayout;
                                        // The local constraintLayout7 holds the view whose id is
                                        // constraintLayout, and it is passed in the constructor's
                                        // seventh ConstraintLayout slot.
                                        ConstraintLayout constraintLayout7 = ViewLookup.findChildViewById(view, R.id.constraintLayout);
                                        if (constraintLayout7 != null) {
                                            i = R.id.constraintLayoutBottom23;
                                            ConstraintLayout constraintLayout8 = ViewLookup.findChildViewById(view, R.id.constraintLayoutBottom23);
                                            if (constraintLayout8 != null) {
                                                i = R.id.container;
                                                FrameLayout frameLayout = ViewLookup.findChildViewById(view, R.id.container);
                                                if (frameLayout != null) {
                                                    i = R.id.cv_direction;
                                                    CardView cardView2 = ViewLookup.findChildViewById(view, R.id.cv_direction);
                                                    if (cardView2 != null) {
                                                        i = R.id.cv_favourite;
                                                        CardView cardView3 = ViewLookup.findChildViewById(view, R.id.cv_favourite);
                                                        if (cardView3 != null) {
                                                            // The root cast sits mid-chain, after the
                                                            // cv_favourite check, and does not set i. It runs
                                                            // only after the first thirteen lookups succeed. A
                                                            // root that is not a DrawerLayout then raises a
                                                            // ClassCastException instead of the missing-view
                                                            // message, while a tree that lacks one of those
                                                            // thirteen views reports that view first.
                                                            DrawerLayout drawerLayout = (DrawerLayout) view;
                                                            i = R.id.fab_voiceSearch;
                                                            FloatingActionButton floatingActionButton = ViewLookup.findChildViewById(view, R.id.fab_voiceSearch);
                                                            if (floatingActionButton != null) {
                                                                i = R.id.guideline2;
                                                                // Guidelines are checked like any other view, so all
                                                                // six must exist in the layout for bind to return.
                                                                Guideline guideline = ViewLookup.findChildViewById(view, R.id.guideline2);
                                                                if (guideline != null) {
                                                                    i = R.id.guideline2a;
                                                                    Guideline guideline2 = ViewLookup.findChildViewById(view, R.id.guideline2a);
                                                                    if (guideline2 != null) {
                                                                        i = R.id.guideline33;
                                                                        Guideline guideline3 = ViewLookup.findChildViewById(view, R.id.guideline33);
                                                                        if (guideline3 != null) {
                                                                            i = R.id.guideline33a;
                                                                            Guideline guideline4 = ViewLookup.findChildViewById(view, R.id.guideline33a);
                                                                            if (guideline4 != null) {
                                                                                i = R.id.guideline33aright;
                                                                                Guideline guideline5 = ViewLookup.findChildViewById(view, R.id.guideline33aright);
                                                                                if (guideline5 != null) {
                                                                                    i = R.id.guideline33asd;
                                                                                    Guideline guideline6 = ViewLookup.findChildViewById(view, R.id.guideline33asd);
                                                                                    if (guideline6 != null) {
                                                                                        i = R.id.includedLayout;
                                                                                        // The include is looked up as a plain View under its
                                                                                        // include id, and it is passed to
                                                                                        // DrawerItemsBinding.bind only after it is found.
                                                                                        View includedView = ViewLookup.findChildViewById(view, R.id.includedLayout);
                                                                                        if (includedView != null) {
                                                                                            // Nothing in this method catches exceptions, so any
                                                                                            // exception raised inside the nested bind propagates
                                                                                            // straight out of bind. i still holds includedLayout
                                                                                            // at that point.
                                                                                            DrawerItemsBinding bind = DrawerItemsBinding.bind(includedView);
                                                                                            i = R.id.iv_drawer;
                                                                                            ImageView imageView = ViewLookup.findChildViewById(view, R.id.iv_drawer);
                                                                                            if (imageView != null) {
                                                                                                i = R.id.iv_explore;
                                                                                                ImageView imageView2 = ViewLookup.findChildViewById(view, R.id.iv_explore);
                                                                                                if (imageView2 != null) {
                                                                                                    i = R.id.iv_favorite;
                                                                                                    ImageView imageView3 = ViewLookup.findChildViewById(view, R.id.iv_favorite);
                                                                                                    if (imageView3 != null) {
                                                                                                        i = R.id.iv_heart;
                                                                                                        ImageView imageView4 = ViewLookup.findChildViewById(view, R.id.iv_heart);
                                                                                                        if (imageView4 != null) {
                                                                                                            i = R.id.iv_heart2;
                                                                                                            ImageView imageView5 = ViewLookup.findChildViewById(view, R.id.iv_heart2);
                                                                                                            if (imageView5 != null) {
                                                                                                                i = R.id.iv_heart_first;
                                                                                                                ImageView imageView6 = ViewLookup.findChildViewById(view, R.id.iv_heart_first);
                                                                                                                if (imageView6 != null) {
                                                                                                                    i = R.id.iv_icon_;
                                                                                                                    // iv_icon_ is checked before iv_icon. The first
                                                                                                                    // lands in field ivIcon and the second in ivIcon1.
                                                                                                                    ImageView imageView7 = ViewLookup.findChildViewById(view, R.id.iv_icon_);
                                                                                                                    if (imageView7 != null) {
                                                                                                                        i = R.id.iv_icon;
                                                                                                                        ImageView imageView8 = ViewLookup.findChildViewById(view, R.id.iv_icon);
                                                                                                                        if (imageView8 != null) {
                                                                                                                            i = R.id.iv_icon_11;
                                                                                                                            // iv_icon_11 and iv_icon_112 fill ivIcon11 and
                                                                                                                            // ivIcon112 through imageView9 and imageView10.
                                                                                                                            ImageView imageView9 = ViewLookup.findChildViewById(view, R.id.iv_icon_11);
                                                                                                                            if (imageView9 != null) {
                                                                                                                                i = R.id.iv_icon_112;
                                                                                                                                ImageView imageView10 = ViewLookup.findChildViewById(view, R.id.iv_icon_112);
                                                                                                                                if (imageView10 != null) {
                                                                                                                                    i = R.id.iv_icon2;
                                                                                                                                    // iv_icon2 is looked up after the underscored ids
                                                                                                                                    // and reaches the constructor as imageView11, which
                                                                                                                                    // fills ivIcon2.
                                                                                                                                    ImageView imageView11 = ViewLookup.findChildViewById(view, R.id.iv_icon2);
                                                                                                                                    if (imageView11 != null) {
                                                                                                                                        i = R.id.iv_location;
                                                                                                                                        ImageView imageView12 = ViewLookup.findChildViewById(view, R.id.iv_location);
                                                                                                                                        if (imageView12 != null) {
                                                                                                                                            i = R.id.iv_navigate;
                                                                                                                                            ImageView imageView13 = ViewLookup.findChildViewById(view, R.id.iv_navigate);
                                                                                                                                            if (imageView13 != null) {
                                                                                                                                                i = R.id.iv_navigate11;
                                                                                                                                                ImageView imageView14 = ViewLookup.findChildViewById(view, R.id.iv_navigate11);
                                                                                                                                                if (imageView14 != null) {
                                                                                                                                                    i = R.id.iv_navigate112;
                                                                                                                                                    ImageView imageView15 = ViewLookup.findChildViewById(view, R.id.iv_navigate112);
                                                                                                                                                    if (imageView15 != null) {
                                                                                                                                                        i = R.id.iv_setting;
                                                                                                                                                        ImageView imageView16 = ViewLookup.findChildViewById(view, R.id.iv_setting);
                                                                                                                                                        if (imageView16 != null) {
                                                                                                                                                            i = R.id.ll_explore;
                                                                                                                                                            // The LinearLayout lookups from ll_explore to
                                                                                                                                                            // ll_setting run in alphabetical order of their ids.
                                                                                                                                                            // The locals linearLayout to linearLayout5 keep that
                                                                                                                                                            // order into the constructor.
                                                                                                                                                            LinearLayout linearLayout = ViewLookup.findChildViewById(view, R.id.ll_explore);
                                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                                i = R.id.ll_favorite;
                                                                                                                                                                LinearLayout linearLayout2 = ViewLookup.findChildViewById(view, R.id.ll_favorite);
                                                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                                                    i = R.id.ll_loc_found_distance;
                                                                                                                                                                    LinearLayout linearLayout3 = ViewLookup.findChildViewById(view, R.id.ll_loc_found_distance);
                                                                                                                                                                    if (linearLayout3 != null) {
                                                                                                                                                                        i = R.id.ll_location;
                                                                                                                                                                        LinearLayout linearLayout4 = ViewLookup.findChildViewById(view, R.id.ll_location);
                                                                                                                                                                        if (linearLayout4 != null) {
                                                                                                                                                                            i = R.id.ll_setting;
                                                                                                                                                                            LinearLayout linearLayout5 = ViewLookup.findChildViewById(view, R.id.ll_setting);
                                                                                                                                                                            if (linearLayout5 != null) {
                                                                                                                                                                                i = R.id.mainCoordinatorlayout;
                                                                                                                                                                                // This CoordinatorLayout lookup is a required child
                                                                                                                                                                                // check like the others. Its result is stored only,
                                                                                                                                                                                // and bind changes nothing on it.
                                                                                                                                                                                CoordinatorLayout coordinatorLayout = ViewLookup.findChildViewById(view, R.id.mainCoordinatorlayout);
                                                                                                                                                                                if (coordinatorLayout != null) {
                                                                                                                                                                                    i = R.id.map_view_img;
                                                                                                                                                                                    // The local imageView17 is the map_view_img view.
                                                                                                                                                                                    // The constructor's numbering skips 17, so this
                                                                                                                                                                                    // value matches the parameter imageView18.
                                                                                                                                                                                    ImageView imageView17 = ViewLookup.findChildViewById(view, R.id.map_view_img);
                                                                                                                                                                                    if (imageView17 != null) {
                                                                                                                                                                                        i = R.id.mapboxPlacesSearch_cl;
                                                                                                                                                                                        ConstraintLayout constraintLayout9 = ViewLookup.findChildViewById(view, R.id.mapboxPlacesSearch_cl);
                                                                                                                                                                                        if (constraintLayout9 != null) {
                                                                                                                                                                                            i = R.id.mapboxPlacesSearch_iv;
                                                                                                                                                                                            // The local imageView18 holds mapboxPlacesSearch_iv
                                                                                                                                                                                            // and matches the constructor parameter imageView19,
                                                                                                                                                                                            // one number higher, for the same reason as the line
                                                                                                                                                                                            // above.
                                                                                                                                                                                            ImageView imageView18 = ViewLookup.findChildViewById(view, R.id.mapboxPlacesSearch_iv);
                                                                                                                                                                                            if (imageView18 != null) {
                                                                                                                                                                                                i = R.id.mapboxPlacesSearch_tv;
                                                                                                                                                                                                // This is the first TextView found, and it becomes
                                                                                                                                                                                                // mapboxPlacesSearchTv. The tv_ lookups that follow
                                                                                                                                                                                                // start at textView2.
                                                                                                                                                                                                TextView textView = ViewLookup.findChildViewById(view, R.id.mapboxPlacesSearch_tv);
                                                                                                                                                                                                if (textView != null) {
                                                                                                                                                                                                    i = R.id.navmenu;
                                                                                                                                                                                                    NavigationView navigationView = ViewLookup.findChildViewById(view, R.id.navmenu);
                                                                                                                                                                                                    if (navigationView != null) {
                                                                                                                                                                                                        i = R.id.skeleton_shimmer_dashboard;
                                                                                                                                                                                                        // The lookup asks for a SkeletonConstraintLayout
                                                                                                                                                                                                        // under skeleton_shimmer_dashboard, and the null
                                                                                                                                                                                                        // check alone decides whether it counts as present.
                                                                                                                                                                                                        SkeletonConstraintLayout skeletonConstraintLayout = ViewLookup.findChildViewById(view, R.id.skeleton_shimmer_dashboard);
                                                                                                                                                                                                        if (skeletonConstraintLayout != null) {
                                                                                                                                                                                                            i = R.id.smallAd;
                                                                                                                                                                                                            // As with includedLayout, the smallAd view is
                                                                                                                                                                                                            // fetched as a plain View and is handed to
                                                                                                                                                                                                            // BannerSmallBinding.bind only once it is known to
                                                                                                                                                                                                            // exist.
                                                                                                                                                                                                            View smallAdView = ViewLookup.findChildViewById(view, R.id.smallAd);
                                                                                                                                                                                                            if (smallAdView != null) {
                                                                                                                                                                                                                // The nested banner binding is built here, before
                                                                                                                                                                                                                // the remaining TextView lookups, so a missing tv_
                                                                                                                                                                                                                // view is reported only after this nested bind has
                                                                                                                                                                                                                // already run.
                                                                                                                                                                                                                BannerSmallBinding bind2 = BannerSmallBinding.bind(smallAdView);
                                                                                                                                                                                                                i = R.id.tv_distance;
                                                                                                                                                                                                                // The thirteen tv_ lookups from here run in
                                                                                                                                                                                                                // alphabetical order of their ids. The locals
                                                                                                                                                                                                                // textView2 to textView14 keep that order into the
                                                                                                                                                                                                                // constructor's TextView parameters.
                                                                                                                                                                                                                TextView textView2 = ViewLookup.findChildViewById(view, R.id.tv_distance);
                                                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                                                    i = R.id.tv_distance2;
                                                                                                                                                                                                                    TextView textView3 = ViewLookup.findChildViewById(view, R.id.tv_distance2);
                                                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                                                        i = R.id.tv_explore;
                                                                                                                                                                                                                        TextView textView4 = ViewLookup.findChildViewById(view, R.id.tv_explore);
                                                                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                                                                            i = R.id.tv_favorite;
                                                                                                                                                                                                                            TextView textView5 = ViewLookup.findChildViewById(view, R.id.tv_favorite);
                                                                                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                                                                                i = R.id.tv_favourite_text;
                                                                                                                                                                                                                                TextView textView6 = ViewLookup.findChildViewById(view, R.id.tv_favourite_text);
                                                                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                                                                    i = R.id.tv_loc_found_count;
                                                                                                                                                                                                                                    TextView textView7 = ViewLookup.findChildViewById(view, R.id.tv_loc_found_count);
                                                                                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                                                                                        i = R.id.tv_loc_found_distance;
                                                                                                                                                                                                                                        TextView textView8 = ViewLookup.findChildViewById(view, R.id.tv_loc_found_distance);
                                                                                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                                                                                            i = R.id.tv_loc_found_name;
                                                                                                                                                                                                                                            TextView textView9 = ViewLookup.findChildViewById(view, R.id.tv_loc_found_name);
                                                                                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                                                                                i = R.id.tv_location;
                                                                                                                                                                                                                                                TextView textView10 = ViewLookup.findChildViewById(view, R.id.tv_location);
                                                                                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                                                                                    i = R.id.tv_name;
                                                                                                                                                                                                                                                    // tv_name and tv_name2 are separate required
                                                                                                                                                                                                                                                    // lookups, filling tvName and tvName2 through
                                                                                                                                                                                                                                                    // textView11 and textView12.
                                                                                                                                                                                                                                                    TextView textView11 = ViewLookup.findChildViewById(view, R.id.tv_name);
                                                                                                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                                                                                                        i = R.id.tv_name2;
                                                                                                                                                                                                                                                        TextView textView12 = ViewLookup.findChildViewById(view, R.id.tv_name2);
                                                                                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                                                                                            i = R.id.tv_navigate_text;
                                                                                                                                                                                                                                                            TextView textView13 = ViewLookup.findChildViewById(view, R.id.tv_navigate_text);
                                                                                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                                                                                i = R.id.tv_setting;
                                                                                                                                                                                                                                                                // tv_setting is the last lookup, so i ends up naming
                                                                                                                                                                                                                                                                // it only when every earlier view was found.
                                                                                                                                                                                                                                                                TextView textView14 = ViewLookup.findChildViewById(view, R.id.tv_setting);
                                                                                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                                                                                    // Reached only when every lookup above returned
                                                                                                                                                                                                                                                                    // non-null. drawerLayout appears twice, once as the
                                                                                                                                                                                                                                                                    // root and once for the public field. The locals
                                                                                                                                                                                                                                                                    // bind and bind2 are the nested bindings for
                                                                                                                                                                                                                                                                    // includedLayout and smallAd, and the argument order
                                                                                                                                                                                                                                                                    // must match the constructor's parameter list
                                                                                                                                                                                                                                                                    // exactly.
                                                                                                                                                                                                                                                                    return new ActivityDashboardBinding(drawerLayout, constraintLayout, bottomAppBar, cardView, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, frameLayout, cardView2, cardView3, drawerLayout, floatingActionButton, guideline, guideline2, guideline3, guideline4, guideline5, guideline6, bind, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, coordinatorLayout, imageView17, constraintLayout9, imageView18, textView, navigationView, skeletonConstraintLayout, bind2, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);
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
        // Reached whenever any lookup returns null, with i naming that lookup. getResourceName,
        // resolved through the resources of view's context, turns the numeric id into its readable
        // package:type/entry name, so the message shows, for example, the id/cl_left entry instead
        // of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
