// Stand-in for Google Mobile Ads' binder around a FullScreenContentCallback.
package adclient;

import adbase.FullScreenEventCallback;

public final class CallbackBinder {
    public final FullScreenEventCallback callback;

    public CallbackBinder(FullScreenEventCallback callback) {
        this.callback = callback;
    }
}
