// Stand-in for Google Mobile Ads' remote interstitial binder: it keeps the full-screen callback.
package adclient;

import android.os.RemoteException;

public final class RemoteInterstitial {
    public CallbackBinder callback;

    public void setFullScreenCallback(CallbackBinder callback) throws RemoteException {
        this.callback = callback;
    }
}
