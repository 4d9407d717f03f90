/*
 * Runnable that MainActivity work is posted as, such as the delayed computer move from
 * CellClickListener. The ad-initialization branch follows the state kept in
 * MobileAdsSettingManager under listenerLock. A start while one is running only queues its
 * callback, a start after completion only queries the status, and only the first start does the
 * setup under settingLock.
 */
package app.ui;

import adclient.AdContext;
import adclient.ClientFlags;
import adclient.InitializationListener;
import adclient.InitializationRunnable;
import adclient.MobileAdsSettingManager;
import adutil.AdExecutors;
import adutil.AdLog;

import android.os.RemoteException;
import android.view.View;

import com.elredor.juegogato.MainActivity;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.h8;
import com.google.android.gms.internal.ads.ib;

/**
 * action picks the work. 0 makes the computer move, 1 redraws a visible win line and clears
 * firstWinLine, and any other value starts ad initialization with this activity.
 */
public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int action;

    public MainActivityTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.activity.computerMove();
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                // Redraw only when the line is shown and a win type and a
                // non-negative index are recorded.
                if (activity.winLine.getVisibility() == View.VISIBLE && activity.winType != null && activity.winIndex >= 0) {
                    activity.positionWinLine(activity.winType, activity.winIndex);
                }
                // firstWinLine is cleared even when nothing was redrawn.
                activity.firstWinLine = false;
                return;
            }
            default: {
                MainActivity activity = this.activity;
                InitializationCallback initializationCallback = new InitializationCallback();
                MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
                synchronized (manager.listenerLock) {
                    // An initialization already in progress takes the new callback into its queue,
                    // and this call returns without repeating the setup.
                    if (manager.initializing) {
                        manager.pendingListeners.add(initializationCallback);
                        return;
                    }
                    // Once initialization has finished, the callback is not queued; only
                    // getInitializationStatus is called.
                    if (manager.initialized) {
                        manager.getInitializationStatus();
                        return;
                    }
                    // Setting initializing inside the lock lets only one caller go on to the setup
                    // below.
                    manager.initializing = true;
                    manager.pendingListeners.add(initializationCallback);
                }
                synchronized (manager.settingLock) {
                    // A RemoteException while preparing the service is logged, and the code still
                    // goes on to choose where to start initialization.
                    try {
                        manager.ensureService(activity);
                        manager.service.registerInitializationListener(new InitializationListener(manager));
                        manager.service.setAdapterCreator(new ib());
                        manager.requestConfiguration.getClass();
                        manager.requestConfiguration.getClass();
                    } catch (RemoteException e) {
                        AdLog.error("MobileAdsSettingManager initialization failed", e);
                    }
                    h8.a(activity);
                    // Initialization runs on AdExecutors.background when I8.a and the stored h8.rb
                    // value are both true, on AdExecutors.secondary when I8.b and h8.rb are, and
                    // on the calling thread otherwise.
                    if (((Boolean) I8.a.p()).booleanValue() && ((Boolean) ClientFlags.instance.store.get(h8.rb)).booleanValue()) {
                        AdLog.info("Initializing on bg thread");
                        AdExecutors.background.execute(new InitializationRunnable(manager, 0));
                    } else if (((Boolean) I8.b.p()).booleanValue() && ((Boolean) ClientFlags.instance.store.get(h8.rb)).booleanValue()) {
                        AdExecutors.secondary.execute(new InitializationRunnable(manager, 1));
                    } else {
                        AdLog.info("Initializing on calling thread");
                        manager.startInitialization();
                    }
                    new AdContext(activity);
                    new AdContext(activity);
                    new AdContext(activity);
                }
                return;
            }
        }
    }
}
