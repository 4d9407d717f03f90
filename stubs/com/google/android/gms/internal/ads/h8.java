// Stand-in for Google Mobile Ads' flag setup: a(Context) gives the rb flag its default, off.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.ClientFlags;

public final class h8 {
    public static final String rb = "gads:init:thread_switch";

    public static void a(Context context) {
        ClientFlags.instance.store.putIfAbsent(rb, false);
    }
}
