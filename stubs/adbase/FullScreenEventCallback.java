// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package adbase;

public abstract class FullScreenEventCallback {
    public void onOpened() {
    }

    public void onClosed() {
    }

    /**
     * The library's onAdFailedToShowFullScreenContent receives an AdError; this one receives
     * nothing.
     */
    public void onShowFailed() {
    }
}
