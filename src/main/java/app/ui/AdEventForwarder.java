/*
 * Receives full-screen ad events and routes them by kind: the interstitial kind updates the
 * MainActivity reached through an InterstitialLoadCallback, and the mediation kind reports to an
 * adapter listener. For an interstitial, onClosed drops the shown ad and requests a new one, while
 * onShowFailed only drops it. onOpened acts only for the mediation kind.
 */
package app.ui;

import adbase.FullScreenEventCallback;
import adutil.AdLog;

import android.os.RemoteException;

import checks.ThreadChecks;

import com.elredor.juegogato.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.vr;

import mediation.AdapterEventListener;

public final class AdEventForwarder extends FullScreenEventCallback {
    public final int kind;
    public final Object owner;

    public AdEventForwarder(InterstitialLoadCallback interstitialLoadCallback) {
        super();
        this.kind = KIND_INTERSTITIAL;
        this.owner = interstitialLoadCallback;
    }

    /**
     * The adapter argument is not stored; only the listener becomes the owner.
     */
    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, AdapterEventListener listener) {
        super();
        this.kind = KIND_MEDIATION;
        this.owner = listener;
    }

    @Override
    public final void onClosed() {
        switch (this.kind) {
            case KIND_INTERSTITIAL: {
                MainActivity mainActivity = ((InterstitialLoadCallback) this.owner).activity;
                // Clearing the reference first means MenuClickListener finds no ad and cannot show
                // the closed one again while loadInterstitial fetches the next.
                mainActivity.interstitialAd = null;
                mainActivity.loadInterstitial();
                return;
            }
            default: {
                vr adapterListener = (vr) this.owner;
                adapterListener.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdClosed.");
                // A RemoteException from the call through the listener's n field is logged and
                // swallowed instead of propagating to the caller.
                try {
                    ((pb) adapterListener.n).c();
                    return;
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                    return;
                }
            }
        }
    }

    @Override
    public void onShowFailed() {
        switch (this.kind) {
            case KIND_INTERSTITIAL:
                ((InterstitialLoadCallback) this.owner).activity.interstitialAd = null;
                return;
            default:
                return;
        }
    }

    @Override
    public void onOpened() {
        switch (this.kind) {
            case KIND_MEDIATION: {
                vr adapterListener = (vr) this.owner;
                adapterListener.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.info("Adapter called onAdOpened.");
                try {
                    ((pb) adapterListener.n).s();
                    return;
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                    return;
                }
            }
            default:
                return;
        }
    }

    private static final int KIND_INTERSTITIAL = 0;
    private static final int KIND_MEDIATION = 1;
}
