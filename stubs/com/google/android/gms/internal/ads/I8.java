// Stand-in for Google Mobile Ads' client flag: its value in ClientFlags, else its default.
// a and b choose the background and the secondary thread for initialization; both are off.
package com.google.android.gms.internal.ads;

import adclient.ClientFlags;

public final class I8 {
    public static final I8 a = new I8(false);
    public static final I8 b = new I8(false);

    public final Object defaultValue;

    public I8(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object p() {
        return ClientFlags.instance.store.getOrDefault(this, defaultValue);
    }
}
