// Stand-in for AndroidX's ViewCompat.setOnApplyWindowInsetsListener.
package compat;

import android.view.View;

/**
 * Passes the listener straight to the View, unlike ViewCompat, which wraps it first.
 */
public final class InsetsSupport {
    public static void setInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
