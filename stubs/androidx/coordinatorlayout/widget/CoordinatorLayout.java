// Stand-in for AndroidX's CoordinatorLayout, the parent a side sheet lies in.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A FrameLayout here; AndroidX's CoordinatorLayout extends ViewGroup and lays out children through
 * their behaviors.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
