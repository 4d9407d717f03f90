/*
 * Forwards a checked-state change by kind. Kind 0 saves it under the sonido_on preference, and any
 * other kind relays it to the listener held in the Chip's field u.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckChangeForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object target = this.target;
        switch (kind) {
            case KIND_SOUND: {
                ((SharedPreferences) target).edit().putBoolean("sonido_on", isChecked).apply();
                return;
            }
            default: {
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) target).u;
                // With no listener set on the chip, the change is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            }
        }
    }

    private static final int KIND_SOUND = 0;
}
