// Stand-in for Google Mobile Ads' InterstitialAd: a loaded ad that can be shown.
package interstitial;

import android.app.Activity;

public abstract class InterstitialHandle {
    public abstract void show(Activity activity);
}
