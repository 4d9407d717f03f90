/*
 * An abstract base class whose four public fields are left for subclasses or callers to fill,
 * because the constructor ignores its argument and sets none of them.
 */
package app.compat;

import android.view.View;

/**
 * One accessibility property of a view: keyId names it, type is its value class, tagKey the view
 * tag that would hold it and mask its content-change type. Subclasses read, write and compare it.
 */
public abstract class ViewPropertyBase {
    public int keyId;
    public Class type;
    public int tagKey;
    public int mask;

    public ViewPropertyBase(int unused) {
    }

    public abstract Object read(View view);

    public abstract void write(View view, Object value);

    public abstract boolean differs(Object a, Object b);
}
