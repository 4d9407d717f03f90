// Stand-in for Google Mobile Ads' loaded interstitial: c is its remote. Nothing is drawn: a show
// opens and then closes the ad; a second show of the same ad fails.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adbase.FullScreenEventCallback;

import adclient.RemoteInterstitial;

import interstitial.InterstitialHandle;

public final class Ea extends InterstitialHandle {
    public final RemoteInterstitial c;
    public boolean shown;

    public Ea(RemoteInterstitial remote) {
        this.c = remote;
    }

    @Override
    public void show(Activity activity) {
        FullScreenEventCallback callback = c != null && c.callback != null ? c.callback.callback : null;
        // Without a callback nothing happens and shown stays false; the real SDK still shows the
        // ad without one.
        if (callback == null) return;
        if (shown) {
            callback.onShowFailed();
            return;
        }
        shown = true;
        callback.onOpened();
        new Handler(Looper.getMainLooper()).post(callback::onClosed);
    }
}
