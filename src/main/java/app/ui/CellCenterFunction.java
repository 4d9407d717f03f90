/*
 * Maps a cell index to the screen-coordinate centre of that cell's button in
 * MainActivity.cellButtons. Both kinds compute the same result.
 */
package app.ui;

import com.elredor.juegogato.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.function.IntFunction;

/** Returns the on-screen centre {x, y} of the cell button at the given index. */
public final class CellCenterFunction implements IntFunction<float[]> {
    public final int kind;
    public final MainActivity activity;

    public CellCenterFunction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final float[] apply(int index) {
        // index must be a valid position in cellButtons, otherwise the array access throws.
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int[] location = new int[2];
                MaterialButton[] buttons = activity.cellButtons;
                // getLocationOnScreen writes the top-left corner as x then y, and half the width
                // and height is added to reach the centre. For a button at (100, 200) sized 80 by
                // 60 the result is {140, 230}.
                buttons[index].getLocationOnScreen(location);
                float left = location[0];
                float centerX = buttons[index].getWidth() / 2.0F + left;
                float top = location[1];
                return new float[]{centerX, buttons[index].getHeight() / 2.0F + top};
            }
            default: {
                int[] location = new int[2];
                MaterialButton[] buttons = activity.cellButtons;
                buttons[index].getLocationOnScreen(location);
                float left = location[0];
                float centerX = buttons[index].getWidth() / 2.0F + left;
                float top = location[1];
                return new float[]{centerX, buttons[index].getHeight() / 2.0F + top};
            }
        }
    }
}
