// Stand-in for Google Mobile Ads' InterstitialAd.load: no network; the listener gets a local ad
// on the main thread, as the SDK answers.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adclient.RemoteInterstitial;

import ads.AdLoadRequest;

import com.google.android.gms.internal.ads.Ea;

public final class FullScreenAd {
    public static void load(Context context, String adUnitId, AdLoadRequest request, InterstitialLoadListener listener) {
        // Always succeeds whatever the unit id or request; the SDK may report a load failure
        // instead.
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new Ea(new RemoteInterstitial())));
    }
}
