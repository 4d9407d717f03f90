/*
 * A Runnable that draws the winning line. It reads the screen positions of boardView and the given
 * view, works out a length, an angle and a start point in board coordinates, and applies them to
 * MainActivity's winLine. Cell centres come from a CellCenterFunction. A row or column takes its
 * length from the view, while a diagonal takes it from the distance between two corner centres. On
 * the first win line the line is shown at once and MainActivityTask 1 is scheduled; on any other
 * the line grows in.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.elredor.juegogato.MainActivity;
import com.elredor.juegogato.R;

/**
 * Sizes, rotates and places winLine for a "COL", "ROW" or any other (diagonal) win. Screen
 * positions are made board-relative by subtracting boardView's screen location.
 */
public final class WinLinePositionTask implements Runnable {
    public final MainActivity activity;
    /**
     * For rows and columns this view supplies the line's start and length.
     */
    public final View view;
    public final String orientation;
    /**
     * The column, the row, or for a diagonal 0 for the first one; any other value selects the 2 ->
     * 6 diagonal.
     */
    public final int cell;

    public WinLinePositionTask(MainActivity activity, View view, String orientation, int cell) {
        this.activity = activity;
        this.view = view;
        this.orientation = orientation;
        this.cell = cell;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Line thickness is 4dp rounded to pixels, e.g. density 2.75 gives 11 px. Half of it is
        // taken off y so the line is centred on the cell centres.
        int linePx = Math.round(mainActivity.getResources().getDisplayMetrics().density * 4.0f);
        int[] boardLocation = new int[2];
        int[] viewLocation = new int[2];
        mainActivity.boardView.getLocationOnScreen(boardLocation);
        View view = this.view;
        view.getLocationOnScreen(viewLocation);
        // Each apply call returns a centre as {x, y} in the same screen coordinates as
        // boardLocation, which the subtractions below assume.
        CellCenterFunction cellCenter = new CellCenterFunction(mainActivity, 1);
        String orientation = this.orientation;
        int cell = this.cell;
        float length;
        float angle;
        float x;
        float y;
        // For "COL", cell is the column (0 to 2), which is also its top cell. The length is the
        // given view's height, turned 90 degrees.
        if (orientation.equals("COL")) {
            x = cellCenter.apply(cell)[0] - boardLocation[0];
            // y starts at the view's top rather than at a cell centre, so the column line covers
            // the view's full height.
            y = viewLocation[1] - boardLocation[1] - linePx / 2.0f;
            length = view.getHeight();
            angle = 90.0f;
        } else if (orientation.equals("ROW")) {
            // For "ROW", cell is the row, and cell * 3 is its first cell: row 2 starts at cell 6.
            float[] rowStart = cellCenter.apply(cell * 3);
            // For a row, x starts at the view's left side and the line spans the view's width.
            x = viewLocation[0] - boardLocation[0];
            y = rowStart[1] - boardLocation[1] - linePx / 2.0f;
            length = view.getWidth();
            angle = 0.0f;
        } else {
            // Diagonal: 0 -> 8 for the first one, 2 -> 6 for the other
            int endCell = cell == 0 ? 8 : 6;
            float[] start = cellCenter.apply(cell == 0 ? 0 : 2);
            float[] end = cellCenter.apply(endCell);
            double dx = end[0] - start[0];
            double dy = end[1] - start[1];
            // Length and angle come from the two centres: dx = dy = 300 gives a length of about
            // 424.3 and 45 degrees.
            length = (float) Math.hypot(dx, dy);
            // atan2 supplies the sign of the angle. On the 2 -> 6 diagonal dx is negative, so
            // dx=-300 and dy=300 give 135 degrees.
            angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            x = start[0] - boardLocation[0];
            y = start[1] - boardLocation[1] - linePx / 2.0f;
        }
        ViewGroup.LayoutParams layoutParams = mainActivity.winLine.getLayoutParams();
        // The width carries the length and the rotation turns it, so the height is always the line
        // thickness.
        layoutParams.width = Math.round(length);
        layoutParams.height = linePx;
        mainActivity.winLine.setLayoutParams(layoutParams);
        mainActivity.winLine.setBackgroundResource(R.drawable.bg_win_line);
        // The elevation is 8dp rounded to pixels, so density 2.75 gives 22.
        mainActivity.winLine.setElevation(Math.round(mainActivity.getResources().getDisplayMetrics().density * 8.0f));
        // Moves winLine to the end of its parent's drawing order, so it draws above its siblings.
        mainActivity.winLine.bringToFront();
        // The pivot sits at the left end, centred vertically, so rotation and scaleX work from the
        // start point.
        mainActivity.winLine.setPivotX(0.0f);
        mainActivity.winLine.setPivotY(linePx / 2.0f);
        mainActivity.winLine.setRotation(angle);
        mainActivity.winLine.setX(x);
        mainActivity.winLine.setY(y);
        // Alpha and scaleY are set to 1 on every run, so no earlier value on winLine carries over
        // into this line.
        mainActivity.winLine.setAlpha(1.0f);
        mainActivity.winLine.setScaleY(1.0f);
        mainActivity.winLine.setVisibility(View.VISIBLE);
        // With firstWinLine set, the line appears at full length and task 1 redraws it after 60 ms
        // and clears the flag. Otherwise it grows from 0 to full length over 300 ms.
        if (mainActivity.firstWinLine) {
            mainActivity.winLine.setScaleX(1.0f);
        } else {
            mainActivity.winLine.setScaleX(0.0f);
            mainActivity.winLine.animate().scaleX(1.0f).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
        // firstWinLine is read again here and is not cleared; clearing it is left to the scheduled
        // task.
        if (mainActivity.firstWinLine) {
            mainActivity.winLine.postDelayed(new MainActivityTask(mainActivity, 1), 60);
        }
    }
}
