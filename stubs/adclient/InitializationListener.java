// Stand-in for Google Mobile Ads' internal initialization listener: once the service is ready it
// marks the manager initialized and tells every queued listener.
package adclient;

import java.util.ArrayList;

public final class InitializationListener {
    public final MobileAdsSettingManager manager;

    public InitializationListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized(Object status) {
        ArrayList<InitializationCompleteListener> listeners;
        synchronized (manager.listenerLock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.pendingListeners);
            manager.pendingListeners.clear();
        }
        for (InitializationCompleteListener listener : listeners) listener.onInitializationComplete(status);
    }
}
