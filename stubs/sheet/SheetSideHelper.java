// Stand-in for Material's SheetDelegate: what differs between a sheet on the left and on the right edge.
package sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetSideHelper {
    public SheetSideHelper(int unused) {
    }

    public abstract int expandedOffset();

    public abstract int hiddenOffset();

    public abstract int maxPosition();

    public abstract int minPosition();

    public abstract int outerEdge(View view);

    public abstract int parentEdge(CoordinatorLayout coordinatorLayout);

    public abstract int sheetEdge();

    public abstract boolean isExpandingVelocity(float velocity);

    public abstract boolean isMostlyHidden(View view);

    public abstract boolean isHorizontalFling(float velocityX, float velocityY);

    public abstract int edgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract float expandedFraction(int position);

    public abstract boolean exceedsHideThreshold(View view, float velocity);

    public abstract void updateEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin);
}
