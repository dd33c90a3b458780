/*
 * Binds the inflated splash layout to typed fields: a nested ConstraintLayout, sixteen Guidelines,
 * seven ImageViews, a Lottie animation view and two TextViews. inflate creates the tree from the
 * layout resource and passes its root to bind. bind searches for all 27 children in one fixed
 * nested order. It returns a binding only if every search succeeds, and otherwise throws naming
 * the first missing ID. The binding holds only references: getRoot and getRootLayout hand back the
 * same root ConstraintLayout, and callers reach children through the final public fields.
 */
package app.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import viewutil.ViewLookup;

public final class SplashBinding {
    /**
     * The view given to bind, cast to ConstraintLayout only after every child lookup succeeded;
     * both root accessors return it.
     */
    private final ConstraintLayout rootView;

    /**
     * First lookup in bind. If it is absent, the message names cl_to_rotate and none of the other
     * 26 IDs are searched.
     */
    public final ConstraintLayout clToRotate;

    /**
     * guideline1a through guideline7b are sixteen Guideline fields looked up in this declaration
     * order. The order decides which one is reported when several are absent.
     */
    public final Guideline guideline1a;

    public final Guideline guideline1b;

    public final Guideline guideline2a;

    public final Guideline guideline2b;

    public final Guideline guideline3a;

    public final Guideline guideline3b;

    public final Guideline guideline4a;

    public final Guideline guideline4b;

    /**
     * Searched between guideline4b and guideline5a; its position only affects which missing ID is
     * reported.
     */
    public final Guideline guideline5;

    public final Guideline guideline5a;

    public final Guideline guideline5aaaa;

    public final Guideline guideline5b;

    public final Guideline guideline6a;

    public final Guideline guideline6b;

    public final Guideline guideline7a;

    public final Guideline guideline7b;

    /**
     * imageClone1 to imageClone7 are seven ImageViews searched after all sixteen guidelines, in
     * numeric order.
     */
    public final ImageView imageClone1;

    public final ImageView imageClone2;

    public final ImageView imageClone3;

    public final ImageView imageClone4;

    public final ImageView imageClone5;

    public final ImageView imageClone6;

    public final ImageView imageClone7;

    /**
     * Typed as LottieAnimationView from the Lottie library, so the layout must declare this ID on
     * that class. The typed assignment of the lookup result casts it and would otherwise throw
     * ClassCastException rather than the missing-view exception.
     */
    public final LottieAnimationView splashLottieView;

    /**
     * textView and textViewq are the last two lookups; textViewq being found is what lets bind
     * construct the binding.
     */
    public final TextView textView;

    public final TextView textViewq;

    /**
     * Private, so only bind creates instances, and it does so only after every one of the 27 child
     * lookups returned non-null. The constructor stores references without checking them.
     */
    private SplashBinding(ConstraintLayout rootView, ConstraintLayout clToRotate, Guideline guideline1a,
            Guideline guideline1b, Guideline guideline2a, Guideline guideline2b, Guideline guideline3a,
            Guideline guideline3b, Guideline guideline4a, Guideline guideline4b, Guideline guideline5,
            Guideline guideline5a, Guideline guideline5aaaa, Guideline guideline5b, Guideline guideline6a,
            Guideline guideline6b, Guideline guideline7a, Guideline guideline7b, ImageView imageClone1,
            ImageView imageClone2, ImageView imageClone3, ImageView imageClone4, ImageView imageClone5,
            ImageView imageClone6, ImageView imageClone7, LottieAnimationView splashLottieView, TextView textView,
            TextView textViewq) {
        this.rootView = rootView;
        this.clToRotate = clToRotate;
        this.guideline1a = guideline1a;
        this.guideline1b = guideline1b;
        this.guideline2a = guideline2a;
        this.guideline2b = guideline2b;
        this.guideline3a = guideline3a;
        this.guideline3b = guideline3b;
        this.guideline4a = guideline4a;
        this.guideline4b = guideline4b;
        this.guideline5 = guideline5;
        this.guideline5a = guideline5a;
        this.guideline5aaaa = guideline5aaaa;
        this.guideline5b = guideline5b;
        this.guideline6a = guideline6a;
        this.guideline6b = guideline6b;
        this.guideline7a = guideline7a;
        this.guideline7b = guideline7b;
        this.imageClone1 = imageClone1;
        this.imageClone2 = imageClone2;
        this.imageClone3 = imageClone3;
        this.imageClone4 = imageClone4;
        this.imageClone5 = imageClone5;
        this.imageClone6 = imageClone6;
        this.imageClone7 = imageClone7;
        this.splashLottieView = splashLottieView;
        this.textView = textView;
        this.textViewq = textViewq;
    }

    /**
     * Runs up to 27 lookups under view, each nested inside the previous success, and stops at the
     * first null. For example, if imageClone4 is missing, 21 searches run (cl_to_rotate, sixteen
     * guidelines, imageClone1 to imageClone4) and the remaining six are skipped.
     */
    public static SplashBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null, id still holds the
        // ID of the child that was not found when control falls to the throw.
        int id = R.id.cl_to_rotate;
        ConstraintLayout clToRotate = ViewLookup.findChildViewById(view, R.id.cl_to_rotate);
        if (clToRotate != null) {
            id = R.id.guideline1a;
            Guideline guideline1a = ViewLookup.findChildViewById(view, R.id.guideline1a);
            if (guideline1a != null) {
                id = R.id.guideline1b;
                Guideline guideline1b = ViewLookup.findChildViewById(view, R.id.guideline1b);
                if (guideline1b != null) {
                    id = R.id.guideline2a;
                    Guideline guideline2a = ViewLookup.findChildViewById(view, R.id.guideline2a);
                    if (guideline2a != null) {
                        id = R.id.guideline2b;
                        Guideline guideline2b = ViewLookup.findChildViewById(view, R.id.guideline2b);
                        if (guideline2b != null) {
                            id = R.id.guideline3a;
                            Guideline guideline3a = ViewLookup.findChildViewById(view, R.id.guideline3a);
                            if (guideline3a != null) {
                                id = R.id.guideline3b;
                                Guideline guideline3b = ViewLookup.findChildViewById(view, R.id.guideline3b);
                                if (guideline3b != null) {
                                    id = R.id.guideline4a;
                                    Guideline guideline4a = ViewLookup.findChildViewById(view, R.id.guideline4a);
                                    if (guideline4a != null) {
                                        id = R.id.guideline4b;
                                        Guideline guideline4b = ViewLookup.findChildViewById(view, R.id.guideline4b);
                                        if (guideline4b != null) {
                                            id = R.id.guideline5;
                                            // guideline5 sits between the a/b pairs in this chain;
                                            // moving it would change which ID is reported if it
                                            // and a neighbor were both missing.
                                            Guideline guideline5 = ViewLookup.findChildViewById(view, R.id.guideline5);
                                            if (guideline5 != null) {
                                                id = R.id.guideline5a;
                                                Guideline guideline5a = ViewLookup.findChildViewById(view, R.id.guideline5a);
                                                if (guideline5a != null) {
                                                    id = R.id.guideline5aaaa;
                                                    Guideline guideline5aaaa = ViewLookup.findChildViewById(view, R.id.guideline5aaaa);
                                                    if (guideline5aaaa != null) {
                                                        id = R.id.guideline5b;
                                                        Guideline guideline5b = ViewLookup.findChildViewById(view, R.id.guideline5b);
                                                        if (guideline5b != null) {
                                                            id = R.id.guideline6a;
                                                            Guideline guideline6a = ViewLookup.findChildViewById(view, R.id.guideline6a);
                                                            if (guideline6a != null) {
                                                                id = R.id.guideline6b;
                                                                Guideline guideline6b = ViewLookup.findChildViewById(view, R.id.guideline6b);
                                                                if (guideline6b != null) {
                                                                    id = R.id.guideline7a;
                                                                    Guideline guideline7a = ViewLookup.findChildViewById(view, R.id.guideline7a);
                                                                    if (guideline7a != null) {
                                                                        id = R.id.guideline7b;
                                                                        Guideline guideline7b = ViewLookup.findChildViewById(view, R.id.guideline7b);
                                                                        if (guideline7b != null) {
                                                                            id = R.id.imageClone1;
                                                                            // The image lookups start only once all sixteen
                                                                            // guidelines were found, so a missing guideline is
                                                                            // always reported ahead of any missing image.
                                                                            ImageView imageClone1 = ViewLookup.findChildViewById(view, R.id.imageClone1);
                                                                            if (imageClone1 != null) {
                                                                                id = R.id.imageClone2;
                                                                                ImageView imageClone2 = ViewLookup.findChildViewById(view, R.id.imageClone2);
                                                                                if (imageClone2 != null) {
                                                                                    id = R.id.imageClone3;
                                                                                    ImageView imageClone3 = ViewLookup.findChildViewById(view, R.id.imageClone3);
                                                                                    if (imageClone3 != null) {
                                                                                        id = R.id.imageClone4;
                                                                                        ImageView imageClone4 = ViewLookup.findChildViewById(view, R.id.imageClone4);
                                                                                        if (imageClone4 != null) {
                                                                                            id = R.id.imageClone5;
                                                                                            ImageView imageClone5 = ViewLookup.findChildViewById(view, R.id.imageClone5);
                                                                                            if (imageClone5 != null) {
                                                                                                id = R.id.imageClone6;
                                                                                                ImageView imageClone6 = ViewLookup.findChildViewById(view, R.id.imageClone6);
                                                                                                if (imageClone6 != null) {
                                                                                                    id = R.id.imageClone7;
                                                                                                    ImageView imageClone7 = ViewLookup.findChildViewById(view, R.id.imageClone7);
                                                                                                    if (imageClone7 != null) {
                                                                                                        id = R.id.splashLottieView;
                                                                                                        // Any view carrying this ID that is not a
                                                                                                        // LottieAnimationView fails at this assignment,
                                                                                                        // before the null check below.
                                                                                                        LottieAnimationView splashLottieView = ViewLookup.findChildViewById(view, R.id.splashLottieView);
                                                                                                        if (splashLottieView != null) {
                                                                                                            id = R.id.textView;
                                                                                                            TextView textView = ViewLookup.findChildViewById(view, R.id.textView);
                                                                                                            if (textView != null) {
                                                                                                                id = R.id.textViewq;
                                                                                                                TextView textViewq = ViewLookup.findChildViewById(view, R.id.textViewq);
                                                                                                                if (textViewq != null) {
                                                                                                                    // The root cast happens only here, so a
                                                                                                                    // non-ConstraintLayout root surfaces as
                                                                                                                    // ClassCastException after all children were found.
                                                                                                                    // A missing child instead produces the
                                                                                                                    // NullPointerException below.
                                                                                                                    return new SplashBinding((ConstraintLayout) view, clToRotate, guideline1a, guideline1b,
                                                                                                                            guideline2a, guideline2b, guideline3a, guideline3b, guideline4a, guideline4b,
                                                                                                                            guideline5, guideline5a, guideline5aaaa, guideline5b, guideline6a, guideline6b,
                                                                                                                            guideline7a, guideline7b, imageClone1, imageClone2, imageClone3, imageClone4,
                                                                                                                            imageClone5, imageClone6, imageClone7, splashLottieView, textView, textViewq);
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
        // Reached only when some lookup returned null. getResourceName converts the tracked
        // integer id to its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same object as getRootLayout, typed as View for callers that need only a View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the splash layout root, not parent, which is
        // what bind must receive; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind throws, the inflated view has already been
            // added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root stored at construction as its ConstraintLayout type; nothing is looked up
     * again.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
