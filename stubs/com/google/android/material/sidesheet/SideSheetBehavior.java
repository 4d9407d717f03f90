// Stand-in for Material's SideSheetBehavior: p the sheet, h its state, k the hide friction,
// l the sheet width, m the parent width, n the inner margin, o the outer margin.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> p;
    public int h = 5;
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o;

    /** Records the new state. */
    public void r(int state) {
        h = state;
    }
}
