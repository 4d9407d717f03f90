// Stand-in for Google Mobile Ads' mediation listener: n is the remote it forwards to.
package com.google.android.gms.internal.ads;

import mediation.AdapterEventListener;

public final class vr implements AdapterEventListener {
    public final pb n;

    public vr(pb n) {
        this.n = n;
    }
}
