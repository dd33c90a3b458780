// Stand-in for the skeleton-loading library's SkeletonConstraintLayout: a ConstraintLayout that
// shimmers over its children while content loads, until stopShimmer() is called.
package aglibs.loading.skeleton.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SkeletonConstraintLayout extends ConstraintLayout {
    private boolean shimmering = true;

    public SkeletonConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopShimmer() {
        shimmering = false;
        invalidate();
    }

    public boolean isShimmering() {
        return shimmering;
    }
}
