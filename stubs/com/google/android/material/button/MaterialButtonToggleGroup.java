// Stand-in for Material's MaterialButtonToggleGroup in single selection with a selection required:
// a tapped child button is checked alone, and the callbacks in o hear of each change.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import togglegroup.CheckedChangeCallback;

import java.util.LinkedHashSet;

public class MaterialButtonToggleGroup extends LinearLayout {
    public final LinkedHashSet<CheckedChangeCallback> o = new LinkedHashSet<>();
    public int checkedId = View.NO_ID;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // This replaces any click listener the child had; Material's group leaves it and watches
        // the button's checked state instead.
        child.setOnClickListener(view -> b(view.getId(), true));
    }

    /** Checks or unchecks the button with this id; the checked one is unchecked first. */
    public final void b(int id, boolean checked) {
        if (checked == (checkedId == id)) return;
        int previous = checkedId;
        checkedId = checked ? id : View.NO_ID;
        for (int i = 0; i < getChildCount(); i++) {
            ((MaterialButton) getChildAt(i)).setChecked(getChildAt(i).getId() == checkedId);
        }
        if (checked && previous != View.NO_ID) notifyChecked(previous, false);
        notifyChecked(id, checked);
    }

    private void notifyChecked(int id, boolean checked) {
        for (CheckedChangeCallback callback : o) callback.onChecked(id, checked);
    }
}
