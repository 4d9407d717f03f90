/*
 * Dialog button handler that finishes the stored MainActivity, whichever button or dialog invoked
 * it, closing the game screen.
 */
package app.ui;

import android.content.DialogInterface;

import com.elredor.juegogato.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
