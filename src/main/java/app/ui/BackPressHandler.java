/*
 * Holds back-press behaviour for one of two owners, chosen by the constructor. A MainActivity
 * owner starts enabled, and an E_2 owner starts disabled and has its back press ignored. callback,
 * enabled and listeners are kept here but are not read by handleOnBackPressed.
 */
package app.ui;

import android.app.AlertDialog;

import androidx.activity.D_2;
import androidx.fragment.app.E_2;

import com.elredor.juegogato.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressHandler {
    public D_2 callback;
    public boolean enabled;
    public int kind;
    public Object owner;
    public final CopyOnWriteArrayList listeners;

    public BackPressHandler(boolean enabled) {
        this.enabled = enabled;
        listeners = new CopyOnWriteArrayList<>();
    }

    public BackPressHandler(MainActivity activity) {
        this(true);
        kind = 0;
        owner = activity;
    }

    public BackPressHandler(E_2 fragmentOwner) {
        this(false);
        kind = 1;
        owner = fragmentOwner;
    }

    /** The MainActivity kind asks before leaving the game; the fragment kind does nothing here. */
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                // The positive answer finishes the activity through ExitDialogListener; the
                // negative one only dismisses the dialog, so the game continues.
                new AlertDialog.Builder(activity)
                        .setTitle("Salir")
                        .setMessage("¿Quieres salir del juego?")
                        .setPositiveButton("Sí", new ExitDialogListener(activity))
                        .setNegativeButton("No", new DismissDialogListener())
                        .show();
                return;
            }
            default:
                return;
        }
    }
}
