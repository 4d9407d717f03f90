// Stand-in for AndroidX's ViewCompat, of which only its weak map of views is read.
package compat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
