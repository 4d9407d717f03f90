// Stand-in for AndroidX's edge-to-edge below API 26: content behind both bars, each bar its scrim.
package androidx.activity;

import android.view.View;
import android.view.Window;

import edge.WindowStyler;

public class q_2 implements WindowStyler {
    @Override
    public void applyStyle(G_2 statusBarStyle, G_2 navigationBarStyle, Window window, View decorView, boolean statusBarDark, boolean navigationBarDark) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarDark));
        // Picks the light or dark scrim by mode; AndroidX below API 26 always gives the navigation
        // bar its dark scrim.
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarDark));
    }

    @Override
    public void adjustWindow(Window window) {
    }
}
