/*
 * Receives the outcome of an interstitial load and keeps MainActivity.interstitialAd in step with
 * it. A failure clears the field, and a success stores the ad and attaches an AdEventForwarder so
 * close and show-failure events reach the activity.
 */
package app.ui;

import adbase.LoadError;
import adclient.CallbackBinder;
import adclient.RemoteInterstitial;
import adutil.AdLog;

import android.os.RemoteException;

import com.elredor.juegogato.MainActivity;
import com.google.android.gms.internal.ads.Ea;

import interstitial.InterstitialHandle;
import interstitial.InterstitialLoadListener;

public final class InterstitialLoadCallback extends InterstitialLoadListener {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object loaded) {
        InterstitialHandle interstitialAd = (InterstitialHandle) loaded;
        this.activity.interstitialAd = interstitialAd;
        AdEventForwarder forwarder = new AdEventForwarder(this);
        Ea ea = (Ea) interstitialAd;
        // Hand the full-screen callback to the loaded ad
        try {
            // The remote object in field c may be null, in which case no callback is attached. A
            // RemoteException is logged, and the ad stays stored either way.
            RemoteInterstitial remote = ea.c;
            if (remote != null) {
                remote.setFullScreenCallback(new CallbackBinder(forwarder));
            }
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
