/*
 * Static wrappers that pass each call straight to the View's own accessibility getter or setter,
 * with nothing stored in between. The Boolean setters unbox their argument for the framework call,
 * so passing null throws NullPointerException.
 */
package app.compat;

import android.view.View;

/** The framework's accessibility properties of a View, read and written as objects. */
public final class ViewCompatHelper {
    public static Boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setScreenReaderFocusable(View view, Boolean value) {
        view.setScreenReaderFocusable(value);
    }

    public static CharSequence getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setPaneTitle(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    public static Boolean isHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setHeading(View view, Boolean value) {
        view.setAccessibilityHeading(value);
    }
}
