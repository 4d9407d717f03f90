// Stand-in for Material's Chip: a check box whose own listener is kept in u.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener u;

    public Chip(Context context) {
        super(context);
    }
}
