// Stand-in for Material's CarouselLayoutManager: it recomputes its keylines when asked.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int keylineRefreshes;

    public final void refreshKeylineState() {
        // Only counts calls; Material's clears its keylines and requests a layout.
        keylineRefreshes++;
    }
}
