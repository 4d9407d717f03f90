// Stand-in for Google Mobile Ads' initialization run on another thread (kind 0 background, 1 secondary).
package adclient;

public final class InitializationRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final int kind;

    public InitializationRunnable(MobileAdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization();
    }
}
