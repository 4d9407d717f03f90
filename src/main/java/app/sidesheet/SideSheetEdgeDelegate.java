/*
 * Works out a side sheet's offsets, thresholds and margins for one screen edge, using the l, m, n,
 * o and k fields of the SideSheetBehavior it holds. Those fields are read again on every call, so
 * the results follow any later change to them. Several methods are built from expandedOffset and
 * hiddenOffset, so the clamp in expandedOffset carries into minPosition, isMostlyHidden and
 * expandedFraction. The left branch works in offsets that go negative toward hidden, and the right
 * branch in offsets that grow toward m.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.SheetSideHelper;

/**
 * Every method switches on edge, so a new edge value means editing each switch; unknown values
 * take the right-edge default.
 */
public final class SideSheetEdgeDelegate extends SheetSideHelper {

    // 0 for a sheet on the left edge, any other value for the right edge
    public final int edge;
    /**
     * The behavior is shared rather than copied, and every method reads it afresh.
     */
    public final SideSheetBehavior behavior;

    @Override // sheet.SheetSideHelper
    public final int expandedOffset() {
        switch (this.edge) {
            case 0:
                // Clamped so the result is never negative: n=-10, o=4 gives 0 rather than -6.
                return Math.max(0, behavior.n + behavior.o);
            default:
                // m=1080, l=300, o=16 gives 764; a negative sum is clamped to 0.
                return Math.max(0, (behavior.m - behavior.l) - behavior.o);
        }
    }

    @Override // sheet.SheetSideHelper
    public final int hiddenOffset() {
        // Neither branch is clamped. On the left the offset is l plus o beyond zero, so l=300 and
        // o=16 give -316. On the right it is m itself.
        switch (this.edge) {
            case 0:
                return (-behavior.l) - behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override // sheet.SheetSideHelper
    public final int maxPosition() {
        // These are the upper ends of each edge's range: o on the left and m on the right.
        switch (this.edge) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override // sheet.SheetSideHelper
    public final int minPosition() {
        switch (this.edge) {
            case 0:
                // This is -l without the o that hiddenOffset subtracts, so l=300 and o=16 give
                // -300 here against -316 there.
                return -this.behavior.l;
            default:
                // Shares the clamp of expandedOffset, so it never goes below 0.
                return expandedOffset();
        }
    }

    @Override // sheet.SheetSideHelper
    public final int outerEdge(View view) {
        switch (this.edge) {
            case 0:
                // The left branch measures o outward from the view's right side, so right 300
                // gives 316. The right branch measures o inward from the view's left side, so left
                // 780 gives 764.
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override // sheet.SheetSideHelper
    public final int parentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override // sheet.SheetSideHelper
    public final int sheetEdge() {
        switch (this.edge) {
            case 0:
                // The values run opposite to edge's own coding: edge 0 gives 1, and any other edge
                // gives 0.
                return 1;
            default:
                return 0;
        }
    }

    @Override // sheet.SheetSideHelper
    public final boolean isExpandingVelocity(float velocity) {
        switch (this.edge) {
            case 0:
                // A velocity of exactly zero counts as expanding on neither edge.
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override // sheet.SheetSideHelper
    public final boolean isMostlyHidden(View view) {
        switch (this.edge) {
            case 0:
                // Threshold is half the span from hidden to expanded: expanded 0, hidden -316
                // gives 158.
                return view.getRight() < (expandedOffset() - hiddenOffset()) / 2;
            default:
                // Threshold is the midpoint between the expanded offset and m.
                return view.getLeft() > (expandedOffset() + this.behavior.m) / 2;
        }
    }

    @Override // sheet.SheetSideHelper
    public final boolean isHorizontalFling(float velocityX, float velocityY) {
        switch (this.edge) {
            case 0:
                // Both edges run the same test, and sign plays no part: the horizontal part must
                // dominate and exceed 500 in magnitude.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    float speed = Math.abs(velocityX);
                    if (speed > 500) {
                        return true;
                    }
                }
                return false;
            default:
                // This branch repeats the left-edge test exactly.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    float speed = Math.abs(velocityX);
                    if (speed > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override // sheet.SheetSideHelper
    public final int edgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override // sheet.SheetSideHelper
    public final float expandedFraction(int position) {
        switch (this.edge) {
            case 0:
                // hidden is a float, so the division below is done in floating point rather than
                // integer division.
                float hidden = hiddenOffset();
                // 0 at the hidden offset, 1 at expanded: hidden -300, expanded 0, position -150
                // gives 0.5. Equal offsets give NaN or infinity, not an exception.
                return (position - hidden) / (expandedOffset() - hidden);
            default:
                // A float again, for the same reason. With m=1080, an expanded offset of 764 and
                // position 922, the result is 158/316 = 0.5.
                float outer = this.behavior.m;
                // Mirrors the left branch: 1 at the expanded offset, 0 at m.
                return (outer - position) / (outer - expandedOffset());
        }
    }

    @Override // sheet.SheetSideHelper
    public final boolean exceedsHideThreshold(View view, float velocity) {
        switch (this.edge) {
            case 0:
                float left = view.getLeft();
                // The edge is projected by velocity times k; true once the result lies more than
                // 0.5 from zero.
                return Math.abs((velocity * behavior.k) + left) > 0.5f;
            default:
                // The right branch runs the same test on the view's right side. A projection that
                // lands within 0.5 of zero returns false.
                float right = view.getRight();
                return Math.abs((velocity * behavior.k) + right) > 0.5f;
        }
    }

    @Override // sheet.SheetSideHelper
    public final void updateEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        switch (this.edge) {
            case 0:
                // Positions beyond m leave the margin unchanged.
                if (position <= this.behavior.m) {
                    // On the left the caller's margin is stored unchanged; position is used only
                    // for the bound check.
                    marginLayoutParams.leftMargin = margin;
                }
                break;
            default:
                int limit = this.behavior.m;
                // The caller's margin argument is not used on this branch. A position equal to m
                // still writes, and gives a margin of 0.
                if (position <= limit) {
                    // The margin is the distance from m: m=1080, position 1000 gives 80.
                    marginLayoutParams.rightMargin = limit - position;
                }
                break;
        }
    }

    /**
     * The edge is fixed for the delegate's lifetime.
     */
    public SideSheetEdgeDelegate(SideSheetBehavior sideSheetBehavior, int edge) {
        super(0);
        this.edge = edge;
        this.behavior = sideSheetBehavior;
    }
}
