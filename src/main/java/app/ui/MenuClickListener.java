/*
 * Handles the two menu buttons of MainActivity, and both play the place sound first. Kind 0 then
 * opens SettingsActivity, and any other kind resets the game and may show an interstitial.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elredor.juegogato.MainActivity;
import com.elredor.juegogato.SettingsActivity;

import interstitial.InterstitialHandle;

import java.util.Random;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case KIND_SETTINGS: {
                MainActivity activity = this.activity;
                if (activity.soundEnabled && activity.placeSound != null) {
                    try {
                        // A sound that is still playing is rewound to the start so each click is
                        // heard from the beginning. An IllegalStateException from the player is
                        // ignored so the click still goes ahead.
                        if (activity.placeSound.isPlaying()) {
                            activity.placeSound.seekTo(0);
                        }
                        activity.placeSound.start();
                    } catch (IllegalStateException ignored) {
                    }
                }
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            }
            default: {
                MainActivity activity = this.activity;
                if (activity.soundEnabled && activity.placeSound != null) {
                    try {
                        if (activity.placeSound.isPlaying()) {
                            activity.placeSound.seekTo(0);
                        }
                        activity.placeSound.start();
                    } catch (IllegalStateException ignored) {
                    }
                }
                activity.resetGame();
                // nextInt(3) yields 0, 1 or 2, so after adding 1 only a draw of 0 matches, about
                // one reset in three. In that case a loaded ad is shown; otherwise a load is
                // started for a later reset.
                if (new Random().nextInt(3) + 1 == 1) {
                    InterstitialHandle interstitialAd = activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        return;
                    } else {
                        activity.loadInterstitial();
                        return;
                    }
                }
                return;
            }
        }
    }

    private static final int KIND_SETTINGS = 0;
}
