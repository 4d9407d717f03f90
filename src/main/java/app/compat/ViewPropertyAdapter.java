/*
 * Adapts one of four accessibility properties of a View to the ViewPropertyBase contract, with
 * kind choosing which. Kind 0 is screen-reader focusability, 1 the pane title, 2 the description
 * through ViewContentDescriptionHelper, and any other value the heading state. read, write and
 * differs each switch on the same kind, so a new property needs a matching case in all three.
 */
package app.compat;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends ViewPropertyBase {
    public final int kind;

    /**
     * Passes 0 to the base constructor, then fills the inherited keyId, type, tagKey and mask
     * fields from the arguments.
     */
    public ViewPropertyAdapter(int keyId, Class type, int tagKey, int mask, int kind) {
        super(0);
        this.kind = kind;
        this.keyId = keyId;
        this.type = type;
        this.tagKey = tagKey;
        this.mask = mask;
    }

    @Override
    public final Object read(View view) {
        switch (kind) {
            case 0:
                return ViewCompatHelper.isScreenReaderFocusable(view);
            case 1:
                return ViewCompatHelper.getPaneTitle(view);
            case 2:
                return ViewContentDescriptionHelper.getDescription(view);
            default:
                return ViewCompatHelper.isHeading(view);
        }
    }

    @Override
    public final void write(View view, Object value) {
        // The value is cast to Boolean or CharSequence to match kind, so a value of the wrong type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ViewCompatHelper.setScreenReaderFocusable(view, (Boolean) value);
                return;
            case 1:
                ViewCompatHelper.setPaneTitle(view, (CharSequence) value);
                return;
            case 2:
                ViewContentDescriptionHelper.setDescription(view, (CharSequence) value);
                return;
            default:
                ViewCompatHelper.setHeading(view, (Boolean) value);
                return;
        }
    }

    @Override
    public final boolean differs(Object a, Object b) {
        switch (kind) {
            case 0: {
                Boolean first = (Boolean) a;
                Boolean second = (Boolean) b;
                // null counts as false
                return (first != null && first) != (second != null && second);
            }
            case 1:
                // TextUtils.equals compares text contents and treats two nulls as equal, so null
                // against null does not differ while null against empty text does.
                return !TextUtils.equals((CharSequence) a, (CharSequence) b);
            case 2:
                return !TextUtils.equals((CharSequence) a, (CharSequence) b);
            default: {
                Boolean first = (Boolean) a;
                Boolean second = (Boolean) b;
                return (first != null && first) != (second != null && second);
            }
        }
    }
}
