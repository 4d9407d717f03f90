// Stand-in for Google Mobile Ads' MobileAds setting manager, with a local service in place of the
// remote one: no network and no adapters, so initialization completes with an empty status.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object listenerLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitializationCompleteListener> pendingListeners = new ArrayList<>();
    public final Object requestConfiguration = new Object();
    public SettingService service;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureService(Context context) throws RemoteException {
        // The context is ignored and nothing is bound.
        if (service == null) service = new SettingService();
    }

    /** Adapter names to their state; there are none here. */
    public Map<String, String> getInitializationStatus() {
        return Collections.emptyMap();
    }

    public void startInitialization() {
        service.initializationListener.onInitialized(getInitializationStatus());
    }

    public static final class SettingService {
        public InitializationListener initializationListener;
        public ib adapterCreator;

        public void registerInitializationListener(InitializationListener listener) throws RemoteException {
            initializationListener = listener;
        }

        public void setAdapterCreator(ib creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
