/*
 * Robolectric tests of MainActivity's ad flow. They cover one-time initialization through
 * MobileAdsSettingManager, the banner request, interstitial loading, showing an ad or loading one
 * on reset, and the mediation forwarder's thread check and error logging. Most tests start a full
 * activity and idle the main looper, so that posted ad callbacks have finished before any check.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adbase.LoadError;
import adclient.MobileAdsSettingManager;

import android.os.Looper;
import android.os.RemoteException;

import com.elredor.juegogato.MainActivity;
import com.elredor.juegogato.R;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.Ea;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.vr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs the activity through setup and then drains the main looper, so callbacks posted during
     * onCreate have completed.
     */
    private static MainActivity started() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void initializationRunsOnceAndQueuesCallersMeanwhile() {
        // Not created, so no start-up thread initializes at the same time.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        // Held throughout, so a start-up thread of another test waits and then finds it initialized.
        synchronized (manager.listenerLock) {
            // With initializing already true, a call must queue its listener instead of starting
            // initialization a second time.
            manager.initialized = false;
            manager.initializing = true;
            manager.pendingListeners.clear();
            new MainActivityTask(activity, 2).run();
            assertEquals(1, manager.pendingListeners.size());
            assertTrue(manager.pendingListeners.get(0) instanceof InitializationCallback);

            // With neither flag set, the call initializes on this thread and writes exactly one
            // log line under Ads.
            manager.initializing = false;
            manager.pendingListeners.clear();
            ShadowLog.clear();
            new MainActivityTask(activity, 2).run();
            assertTrue(manager.initialized);
            assertTrue(manager.pendingListeners.isEmpty());
            assertEquals("Initializing on calling thread", ShadowLog.getLogsForTag("Ads").get(0).msg);

            // Once initialized, a further call queues nothing and adds no log line.
            new MainActivityTask(activity, 2).run();
            assertTrue(manager.pendingListeners.isEmpty());
            assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        }
    }

    @Test
    public void bannerTakesTheRequestBuiltInOnCreate() {
        AdView banner = started().findViewById(R.id.adView);
        assertNotNull(banner.request);
        assertEquals(1, banner.request.builder.kind);
    }

    @Test
    public void loadedInterstitialIsKeptWithItsForwarderAndAFailureClearsIt() {
        MainActivity activity = started();
        Ea ad = (Ea) activity.interstitialAd;
        // The loaded ad's callback chain must end in an AdEventForwarder.
        assertTrue(ad.c.callback.callback instanceof AdEventForwarder);
        // A failed load must clear interstitialAd, whatever ad was held before.
        new InterstitialLoadCallback(activity).onLoadFailed(new LoadError(3, "No fill"));
        assertNull(activity.interstitialAd);
    }

    @Test
    public void resetShowsTheAdOrLoadsOneAndClosingLoadsTheNext() {
        MainActivity activity = started();
        Ea ad = (Ea) activity.interstitialAd;
        // A single click need not show the ad, so the button is clicked up to 200 times until the
        // ad reports being shown.
        for (int i = 0; i < 200 && !ad.shown; i++) activity.resetButton.performClick();
        assertTrue(ad.shown);
        // Idling lets the close path finish loading the next ad, which must be a different object.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        assertNotSame(ad, activity.interstitialAd);

        for (int i = 0; i < 200; i++) {
            // With no ad held, a reset click may start a load, so the click is repeated until an
            // ad arrives.
            activity.interstitialAd = null;
            activity.resetButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.interstitialAd != null) break;
        }
        assertNotNull(activity.interstitialAd);

        // A second show of an ad fails and clears it.
        activity.interstitialAd = ad;
        // ad was already shown above, so this second show fails and the activity's field is
        // cleared.
        ad.show(activity);
        assertNull(activity.interstitialAd);
    }

    @Test
    public void mediationForwardsOnTheMainThreadAndLogsRemoteFailures() throws Exception {
        List<String> calls = new ArrayList<>();
        // The anonymous listener records s as opened and c as closed, so the order of forwarded
        // events can be checked.
        AdEventForwarder forwarder = new AdEventForwarder(new AbstractAdViewAdapter(), new vr(new pb() {
            @Override
            public void c() {
                calls.add("closed");
            }

            @Override
            public void s() {
                calls.add("opened");
            }
        }));
        forwarder.onOpened();
        forwarder.onClosed();
        assertEquals(List.of("opened", "closed"), calls);

        Throwable[] offMain = new Throwable[1];
        // A call from another thread must throw the #008 error; the throwable is caught there and
        // stored so the test thread can inspect it.
        Thread other = new Thread(() -> {
            try {
                forwarder.onClosed();
            } catch (Throwable e) {
                offMain[0] = e;
            }
        });
        other.start();
        // join makes sure offMain has been written before it is read.
        other.join();
        assertEquals("#008 Must be called on the main UI thread.", offMain[0].getMessage());

        RemoteException failure = new RemoteException();
        // Both methods throw the same RemoteException; the forwarder must log it instead of
        // passing it on.
        AdEventForwarder failing = new AdEventForwarder(new AbstractAdViewAdapter(), new vr(new pb() {
            @Override
            public void c() throws RemoteException {
                throw failure;
            }

            @Override
            public void s() throws RemoteException {
                throw failure;
            }
        }));
        ShadowLog.clear();
        failing.onClosed();
        // The second Ads log entry must carry the #007 message and the very exception that was
        // thrown.
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("Ads").get(1);
        assertEquals("#007 Could not call remote method.", logged.msg);
        assertSame(failure, logged.throwable);
    }
}
