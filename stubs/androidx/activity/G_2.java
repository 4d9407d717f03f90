// Stand-in for AndroidX's SystemBarStyle: the scrim for light and dark mode, and the dark-mode check.
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class G_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 darkModeCheck;

    public G_2(int lightScrim, int darkScrim, Function1 darkModeCheck) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.darkModeCheck = darkModeCheck;
    }

    public final int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
