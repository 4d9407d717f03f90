/*
 * An empty callback: onInitializationComplete ignores the status it receives and does nothing.
 */
package app.ui;

import adclient.InitializationCompleteListener;

/**
 * The app's listener for the end of ad initialization. Nothing waits for it: ads are loaded from
 * onCreate whether or not initialization has ended.
 */
public final class InitializationCallback implements InitializationCompleteListener {
    @Override
    public final void onInitializationComplete(Object status) {
    }
}
