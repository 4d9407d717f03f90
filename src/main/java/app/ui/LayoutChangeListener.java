/*
 * Layout-change handler whose behaviour depends on kind. Kinds 0 and 1 both redraw MainActivity's
 * win line so it follows the cells after a resize or move. Any other kind treats target as a
 * CarouselLayoutManager and posts a PostedTask for it.
 */
package app.ui;

import android.view.View;

import com.elredor.juegogato.MainActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

import tasks.PostedTask;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                // Re-position a visible win line after the layout changed
                MainActivity activity = (MainActivity) target;
                if (activity.winLine.getVisibility() == View.VISIBLE && activity.winType != null && activity.winIndex >= 0) {
                    activity.positionWinLine(activity.winType, activity.winIndex);
                }
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                if (activity.winLine.getVisibility() == View.VISIBLE && activity.winType != null && activity.winIndex >= 0) {
                    activity.positionWinLine(activity.winType, activity.winIndex);
                }
                return;
            }
            default: {
                // Only a real change of bounds posts work; a layout pass that leaves all four
                // edges in place is ignored. Posting runs the task later on the view's message
                // queue rather than inside this callback.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new PostedTask(1, (CarouselLayoutManager) target));
                }
                return;
            }
        }
    }
}
