/*
 * Two static pass-throughs to the View's content-description getter and setter, with no
 * conversion, caching or null handling of their own.
 */
package app.compat;

import android.view.View;

/** A View's content description, read and written as an object. */
public final class ViewContentDescriptionHelper {
    public static CharSequence getDescription(View view) {
        return view.getContentDescription();
    }

    public static void setDescription(View view, CharSequence value) {
        view.setContentDescription(value);
    }
}
