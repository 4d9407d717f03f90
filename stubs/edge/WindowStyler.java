// Stand-in for AndroidX's EdgeToEdgeImpl: lays the window out behind the system bars.
package edge;

import android.view.View;
import android.view.Window;

import androidx.activity.G_2;

public interface WindowStyler {
    void applyStyle(G_2 statusBarStyle, G_2 navigationBarStyle, Window window, View decorView, boolean statusBarDark, boolean navigationBarDark);

    void adjustWindow(Window window);
}
