// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import adbase.LoadError;

public abstract class InterstitialLoadListener {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
