/*
 * Searches each direct child's subtree in order with findViewById and returns the first match, so
 * the root's own id is never matched.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among the children of a bound layout's root, at any depth. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            // A plain view has no children to search, so the result is null.
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
